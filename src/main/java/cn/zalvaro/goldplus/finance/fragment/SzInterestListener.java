/*
 * Handles the interest reply for SzFrag. After hiding loading it reads result, flag and
 * currentInterest, with defaults for null keys. When result is "0" it shows or hides floatLayout
 * by flag, and for flag "2" it writes the signed real-time income onto imageBtn. A null response
 * only hides loading.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

/**
 * 利息查询响应的处理
 */
class SzInterestListener implements Response.Listener<JSONObject> {
    final SzFrag fragment;
    SzInterestListener(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }
    public void handleResponse(JSONObject response){
        fragment.hideLoading();
        if(response != null){
        try {
            String result;                                              //返回结果
            String flag;                                                   //返回状态
            double current;                                               //实时收益

            if(response.isNull("result")){
                result = "-1";
            }else{
                result = response.getString("result");
            }
            if(response.isNull("flag")){
                flag = "";
            }else{
                flag = response.getString("flag");
            }
            if(response.isNull("currentInterest")){
                current = NumberUtils.toDouble("");
            }else{
                current = NumberUtils.toDouble(response.getString("currentInterest"));
            }
            if (result.equals("-1")) {
            } else if (result.equals("0")) {
                // Flags "0" and "1" both hide floatLayout with INVISIBLE, which keeps its space in
                // the layout.
                if (flag.equals("0")) {
                    fragment.floatLayout.setVisibility(View.INVISIBLE);
                } else if (flag.equals("1")) {
                    fragment.floatLayout.setVisibility(View.INVISIBLE);
                } else if (flag.equals("2")) {
                    fragment.floatLayout.setVisibility(View.VISIBLE);
                    // The sign decides the prefix: 3.2 gets an explicit "+", -3.2 keeps its own
                    // minus from formatting, and exactly 0 prints a plain 0 without calling
                    // formatAmount.
                    if (current > 0) {
                        fragment.imageBtn.setText("实时收益\n+"+NumberUtils.formatAmount(String.valueOf(current)));
                    } else if (current < 0) {
                        fragment.imageBtn.setText("实时收益\n"+NumberUtils.formatAmount(String.valueOf(current)));
                    } else {
                        fragment.imageBtn.setText("实时收益\n0");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
}
