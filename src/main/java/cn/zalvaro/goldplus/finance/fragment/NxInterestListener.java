/*
 * Handles the JSON reply to an interest query for NxFragTwo. It hides the loading indicator and
 * reads result, flag and interest, with defaults for missing keys. It then switches which of the
 * fragment's line and gross views are shown, filling in the real-time income text when flag is
 * "2". The finally block calls updateCyView whether parsing succeeded, threw, or the response was
 * null.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class NxInterestListener implements Response.Listener<JSONObject> {
    final NxFragTwo fragment;
    NxInterestListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }
    /**
     * Null or missing keys fall back to result "-1", an empty flag and interest 0, so an absent
     * key is handled without a JSONException.
     */
    public void handleResponse(JSONObject response){
        fragment.hideLoading();
        try {
            if (response == null) {
                fragment.showToast("网络不给力");
            } else {
                String result;                                                      //系统返回结果
                String flag;                                                        //返回状态
                double currentInterest;                                            //实时收益

                //获取系统响应返回信息
                if(response.isNull("result")){
                    result = "-1";
                }else{
                    result = response.getString("result");
                }
                if(response.isNull("flag")){
                    flag = "";
                }else{
                    flag  = response.getString("flag");
                }
                if(response.isNull("interest")){
                    currentInterest = 0;
                }else{
                    currentInterest =  response.getDouble("interest");
                }

                Log.i("kang", "kang======" + response);
                if (result.equals("-1")) {
                    fragment.showToast("网络不给力");
                } else if (result.equals("0")) {
                    // Flags "0" and "1" give the same layout: lineView shown, lineViewView and
                    // grossLayout hidden. Any other flag under result "0" leaves visibility
                    // untouched.
                    if (TextUtils.equals(flag, "0")) {
                        fragment.lineViewView.setVisibility(View.GONE);
                        fragment.lineView.setVisibility(View.VISIBLE);
                        fragment.grossLayout.setVisibility(View.GONE);
                    } else if (TextUtils.equals(flag, "1")) {
                        fragment.lineViewView.setVisibility(View.GONE);
                        fragment.lineView.setVisibility(View.VISIBLE);
                        fragment.grossLayout.setVisibility(View.GONE);
                    } else if (TextUtils.equals(flag, "2")) {
                        fragment.lineViewView.setVisibility(View.VISIBLE);
                        fragment.grossLayout.setVisibility(View.VISIBLE);
                        // Example: interest 12.5 is turned into the string "12.5" by
                        // String.valueOf before formatAmount formats it for display.
                        fragment.cyRealIncomeView.setText("实时收益：" + NumberUtils.formatAmount(String.valueOf(currentInterest)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fragment.updateCyView();
        }
    }
}
