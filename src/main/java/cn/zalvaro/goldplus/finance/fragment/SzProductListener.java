/*
 * Handles the product reply for SzFrag by parsing only the first item into fragment.product. If
 * that item expires after today, it enables the buy buttons and buyEnabled and starts the
 * follow-up requests. An expired item, a null parse result, an empty list or a failed result
 * disables buying. These cases show a toast or the waiting-for-next-sale state instead. The
 * buyEnabled flag written here is what SzNetworkReceiver restores on reconnect.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class SzProductListener implements Response.Listener<JSONObject> {
    final SzFrag fragment;
    SzProductListener(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }
    public void handleResponse(JSONObject response){
        // Loading is hidden before any check, so the branches below mainly settle the buttons and
        // texts. Some of them call hideLoading again.
        fragment.hideLoading();
        try {
            if (response == null) {
                fragment.showToast("服务器未返回数据.");                                    //请求结果为null
                fragment.buyUpBtn.setEnabled(false);
                fragment.buyDownBtn.setEnabled(false);
                fragment.buyEnabled =false;
                fragment.hideLoading();
            } else {
                String result;                                                  //结果
                String message;                                                 //消息
                if(response.isNull("result")){
                    result = "-1";
                }else{
                    result = response.getString("result");
                }
                if(response.isNull("message")){
                    message = "";
                }else{
                    message = response.getString("message");
                }
                // Result "-1" and any result other than "0" take the same path. They toast the
                // server message, or a fixed fallback when it is empty, and disable buying.
                if (result.equals("-1")) {
                    fragment.showToast(message.equals("") ? "系统错误" : message);
                    fragment.buyUpBtn.setEnabled(false);
                    fragment.buyDownBtn.setEnabled(false);
                    fragment.buyEnabled=false;
                    fragment.hideLoading();                                              //加载失败
                } else if (result.equals("0")) {
                    //解析产品返回信息
                    JSONArray items;                                              //状态为0,获取产品的信息
                    if(response.isNull("items")){
                        items = null;
                    }else{
                        items = response.getJSONArray("items");
                    }
                    if (items != null && items.length() > 0) {
                        // Only items[0] is used; any further products in the list are ignored.
                        fragment.product = JsonBeanMapper.parseProduct(items.getJSONObject(0));
                        if (fragment.product != null) {
                            // The current time is formatted and reparsed with dateFormat, so it
                            // carries only what the pattern keeps. Buying opens only when the
                            // expiry is neither equal to nor before that value. Example: with a
                            // day-only pattern, expiry today fails d1.equals(d2), expiry yesterday
                            // fails the before test, and expiry tomorrow passes.
                            Date d1 = SzFrag.dateFormat.parse(fragment.product.getExpired());
                            Date d2 = SzFrag.dateFormat.parse(SzFrag.dateFormat.format(Calendar.getInstance().getTime()));
                            if (!d1.equals(d2) && !SzFrag.dateFormat.parse(fragment.product.getExpired()).before(SzFrag.dateFormat.parse(SzFrag.dateFormat.format(Calendar.getInstance().getTime())))) {
                                fragment.buyUpBtn.setEnabled(true);
                                fragment.buyDownBtn.setEnabled(true);
                                fragment.buyEnabled=true;
                                // Odds for the appId are requested either way. The current interest
                                // only for a logged-in user; otherwise the interest float is hidden.
                                fragment.requestProduct(fragment.product.getAppId());
                                if(fragment.userPrefs.isLoggedIn()){
                                    fragment.requestOdds(fragment.product.getProdTypeId());
                                }else{
                                    fragment.floatLayout.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // For an expired product, surplus shares show 0 and buyEnabled is
                                // cleared, so reconnects keep the buttons off.
                                fragment.hideLoading();
                                fragment.surplusShareTv.setText("0");
                                fragment.buyUpBtn.setEnabled(false);
                                fragment.buyDownBtn.setEnabled(false);
                                fragment.buyEnabled=false;
                            }
                        } else {
                            // parseProduct returned null for a non-empty list; this is treated
                            // like missing data, with a toast and buying disabled.
                            fragment.showToast("服务器未返回数据");
                            fragment.hideLoading();
                            fragment.surplusShareTv.setText("0");
                            fragment.buyUpBtn.setEnabled(false);
                            fragment.buyDownBtn.setEnabled(false);
                            fragment.buyEnabled=false;
                        }
                    } else {
                        //数据请求状态为0，data中数据为空(没有产品数据）
                        fragment.modulsTv.setVisibility(View.VISIBLE);
                        // For an empty list, the moduls text becomes "--", stopTime shows the
                        // waiting text, modulsTv1 is hidden and buying is disabled.
                        fragment.modulsTv1.setVisibility(View.GONE);
                        fragment.stopTimeTv.setVisibility(View.VISIBLE);
                        fragment.stopTimeTv.setText("请等待下期开售");
                        fragment.modulsTv.setText("--");
                        fragment.hideLoading();
                        fragment.surplusShareTv.setText("0");
                        fragment.buyUpBtn.setEnabled(false);
                        fragment.buyDownBtn.setEnabled(false);
                        fragment.buyEnabled=false;
                    }
                } else {
                    fragment.showToast(message.equals("") ? "系统错误" : message);
                    fragment.buyUpBtn.setEnabled(false);
                    fragment.buyDownBtn.setEnabled(false);
                    fragment.buyEnabled=false;
                    fragment.hideLoading();
                }
            }
        } catch (Exception e) {
            // Exceptions, such as a ParseException on the expiry date, are only printed. Since
            // loading was already hidden, the screen keeps the button state it had before the
            // failure.
            e.printStackTrace();
        }
    }
}
