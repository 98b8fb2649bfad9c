/*
 * Shows the HQ rate of the product type with id "0003" in the activity's hqIncomeModulus view. The
 * first matching type decides: a non-empty hqRate makes the view visible with that text, an empty
 * one hides it, and the scan stops there. A null reply or any result other than "0" leaves the
 * view unchanged.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.finance.bean.ProductType;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

class MainProductTypeResponseListener implements Response.Listener<JSONObject> {

    final FinanceMainActivity activity;

    MainProductTypeResponseListener(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleProductTypes(response);
    }

    public void handleProductTypes(JSONObject response) {
        if (response == null) {
            return;
        }
        // Any exception while parsing is printed and swallowed, leaving the view as it was.
        try {
            String result = response.isNull("result") ? "-1" : response
                    .getString("result");
            if (result.equals("-1")) {

            } else if (result.equals("0")) {
                JSONArray items = response.isNull("prodTypeList") ? null : response
                        .getJSONArray("prodTypeList");
                // Types are scanned in server order. If none has id "0003", the view keeps its
                // earlier state.
                for (int i = 0; i < items.length(); i++) {
                    ProductType type = JsonBeanMapper.parseProductType(items.getJSONObject(i));
                    if (TextUtils.equals(type.getId(), "0003")) {
                        String hqRate = type.getHqRate();
                        if (!TextUtils.isEmpty(hqRate)) {
                            activity.hqIncomeModulus.setVisibility(View.VISIBLE);
                            activity.hqIncomeModulus.setText(hqRate);
                        } else {
                            activity.hqIncomeModulus.setVisibility(View.GONE);
                        }
                        // Returning here means later entries with the same id are ignored.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
