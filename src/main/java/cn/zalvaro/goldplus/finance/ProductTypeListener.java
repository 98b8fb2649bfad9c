/*
 * Reads the list returned by the product types request. For the first entry whose id is "0003", it
 * shows that entry's rate string in the activity's income label, or hides the label when the rate
 * is empty. Other results, and lists with no such entry, leave the label unchanged.
 */
package cn.zalvaro.goldplus.finance;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.finance.bean.ProductType;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductTypeListener implements Response.Listener<JSONObject> {
    final FinanceMainActivityTwo activity;

    ProductTypeListener(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final JSONObject response) {
        handleProductTypeResponse(response);
    }

    public void handleProductTypeResponse(JSONObject response) {
        if (response != null) {
            try {
                // A missing result counts as "-1", so only the string "0" goes on to read the
                // list.
                String result = response.isNull("result") ? "-1" : response.getString("result");
                if (result.equals("0")) {
                    JSONArray prodTypeList = response.isNull("prodTypeList") ? null : response.getJSONArray("prodTypeList");
                    // Any exception while reading the list is caught below and printed, and the
                    // label keeps its previous state.
                    for (int i = 0; i < prodTypeList.length(); i++) {
                        ProductType productType = JsonBeanMapper.parseProductType(prodTypeList.getJSONObject(i));
                        if (TextUtils.equals(productType.getId(), "0003")) {
                            String rate = productType.getHqRate();
                            if (TextUtils.isEmpty(rate)) {
                                // GONE takes the label out of the layout when no rate is given.
                                this.activity.hqIncomeModulus.setVisibility(View.GONE);
                            } else {
                                this.activity.hqIncomeModulus.setVisibility(View.VISIBLE);
                                this.activity.hqIncomeModulus.setText(rate);
                            }
                            // Stops at the first matching id, so later entries with the same id
                            // are ignored.
                            return;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
