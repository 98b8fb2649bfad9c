/*
 * Handles the product list reply for NxFragTwo, which shows two products side by side: items with
 * type id "0002" feed the cy fields and items with "0001" feed the sz fields. For each matched
 * item it stores the product and enables that side's buy buttons and saved buy flag. It also
 * starts an odds request, whose listener later refreshes that side's view. An expiry on or before
 * today disables that side and returns, and an empty list puts both sides into a waiting state.
 * The enabled flags written here are what NxNetworkReceiver restores on reconnect.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.util.Log;
import android.view.View;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class NxProductListener implements Response.Listener<JSONObject> {
    final NxFragTwo fragment;
    NxProductListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }
    /**
     * Unlike the other listeners, hideLoading is not called up front. Each failure branch calls it
     * itself, and on the path with live products the odds listeners hide it when they answer.
     */
    public void handleResponse(JSONObject response){
        try {
            // A null response disables only the cy buttons; the sz buttons keep whatever state
            // they had.
            if (response == null) {
                fragment.showToast("服务器未返回数据.");                                    //请求结果为null
                fragment.cyBuyUpButton.setEnabled(false);
                fragment.cyBuyDownButton.setEnabled(false);
                fragment.cyBuyEnabled =false;
                fragment.hideLoading();
            } else {
                String result;                                                       //结果
                String message ;                                                    //消息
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
                Log.i("response", "response++++++" + response);
                // Result "-1" disables both sides at once.
                if (result.equals("-1")) {
                    fragment.showToast(message.equals("") ? "系统错误" : message);
                    fragment.cyBuyUpButton.setEnabled(false);
                    fragment.cyBuyDownButton.setEnabled(false);
                    fragment.cyBuyEnabled =false;
                    fragment.szBuyUpButton.setEnabled(false);
                    fragment.szBuyDownButton.setEnabled(false);
                    fragment.szBuyEnabled=false;
                    fragment.hideLoading();                                              //接口请求失败
                } else if (result.equals("0")) {
                    //解析产品返回信息
                    JSONArray items;                                              //状态为0,获取产品的信息
                    if(response.isNull("items")){
                        items = null;
                    }else{
                        items = response.getJSONArray("items");
                    }
                    // Each item is first parsed into szProductCache whatever its type, and that
                    // cache is what the type and expiry checks below read.
                    if (items != null && items.length() > 0) {
                        for (int i = 0; i < items.length(); i++) {
                            Log.i("items", "items" + i);
                            fragment.szProductCache = JsonBeanMapper.parseProduct(items.getJSONObject(i));
                            Log.i("", "iiiii" + fragment.szProductCache.getProdTypeId());
                            if (fragment.szProductCache != null) {
                                //产品的代码
                                if (fragment.szProductCache.getProdTypeId().equals("0002")) {
                                    fragment.cyProduct = JsonBeanMapper.parseProduct(items.getJSONObject(i));
                                    fragment.cyBuyUpButton.setEnabled(true);
                                    fragment.cyBuyDownButton.setEnabled(true);
                                    fragment.cyBuyEnabled =true;
                                    fragment.fetchCyOdds(fragment.szProductCache.getAppId());
                                    if (fragment.szProductCache == null) {
                                        fragment.showToast(message.equals("") ? "系统错误" : message);
                                        fragment.cyBuyUpButton.setEnabled(false);
                                        fragment.cyBuyDownButton.setEnabled(false);
                                        fragment.cyBuyEnabled =false;
                                        fragment.hideLoading();
                                        return;
                                    }
                                    //产品到期日
                                    Date d1 = NxFragTwo.dateFormat.parse(fragment.szProductCache.getExpired());
                                    //当前日期
                                    Date d2 = NxFragTwo.dateFormat.parse(NxFragTwo.dateFormat.format(Calendar.getInstance().getTime()));
                                    //到期日不晚于当前日期
                                    if (d1.equals(d2) || NxFragTwo.dateFormat.parse(fragment.cyProduct.getExpired()).before(NxFragTwo.dateFormat.parse(NxFragTwo.dateFormat.format(Calendar.getInstance().getTime())))) {
                                        // The current time is formatted and reparsed with
                                        // dateFormat, so it keeps only what the pattern holds.
                                        // Expiry equal to that value, or before it, counts as
                                        // closed. Example: with a day-only pattern, expiry today
                                        // matches d1.equals(d2) and closes the product, while
                                        // expiry tomorrow passes both tests. The return ends the
                                        // whole loop, so later items, including any "0001" item,
                                        // are not processed.
                                        fragment.hideLoading();
                                        // A closed cy product shows 0 surplus shares and clears
                                        // cyBuyEnabled, so a later reconnect will not re-enable
                                        // its buttons.
                                        fragment.cySurplusShareView.setText("0");
                                        fragment.cyBuyUpButton.setEnabled(false);
                                        fragment.cyBuyDownButton.setEnabled(false);
                                        fragment.cyBuyEnabled =false;
                                        return;
                                    }
                                }
                                // This test runs for every item, including a "0002" item that
                                // passed the check above, but only "0001" matches. Sz odds are
                                // fetched with szProduct's appId.
                                if (fragment.szProductCache.getProdTypeId().equals("0001")) {
                                    Log.i("", "iiiii0001");
                                    fragment.szProduct = JsonBeanMapper.parseProduct(items.getJSONObject(i));
                                    fragment.szBuyUpButton.setEnabled(true);
                                    fragment.szBuyDownButton.setEnabled(true);
                                    fragment.szBuyEnabled=true;
                                    fragment.fetchSzOdds(fragment.szProduct.getAppId());
                                }
                                if (fragment.szProductCache == null) {
                                    fragment.showToast(message.equals("") ? "系统错误" : message);
                                    fragment.szBuyUpButton.setEnabled(false);
                                    fragment.szBuyDownButton.setEnabled(false);
                                    fragment.szBuyEnabled=false;
                                    fragment.hideLoading();
                                    return;
                                }
                                //产品到期日
                                Date d1 = NxFragTwo.dateFormat.parse(fragment.szProductCache.getExpired());
                                //当前日期
                                Date d2 = NxFragTwo.dateFormat.parse(NxFragTwo.dateFormat.format(Calendar.getInstance().getTime()));
                                //到期日不晚于当前日期
                                if (fragment.szProductCache.getProdTypeId().equals("0001") && (d1.equals(d2) || NxFragTwo.dateFormat.parse(fragment.szProduct.getExpired()).before(NxFragTwo.dateFormat.parse(NxFragTwo.dateFormat.format(Calendar.getInstance().getTime()))))) {
                                    // This expiry check applies only to "0001" items. Its
                                    // return stops the loop, so items after a closed
                                    // product are never read.
                                    fragment.hideLoading();
                                    // A closed sz product shows 0 surplus shares and clears
                                    // szBuyEnabled, mirroring the cy branch above.
                                    fragment.szSurplusShareView.setText("0");
                                    fragment.szBuyUpButton.setEnabled(false);
                                    fragment.szBuyDownButton.setEnabled(false);
                                    fragment.szBuyEnabled=false;
                                    return;
                                }
                            }
                        }
                    } else {
                        //产品列表的返回值没有时
                        fragment.cyModulsView.setVisibility(View.VISIBLE);
                        // With missing or empty items, both panels switch to the waiting text,
                        // show "--" in the moduls views, hide the get views, put the red icon on
                        // the problem views and disable buying.
                        fragment.cyGetView.setVisibility(View.GONE);
                        fragment.cyStopTimeView.setVisibility(View.VISIBLE);
                        fragment.cyStopTimeView.setText("请等待下期开售");
                        fragment.cyModulsView.setText("--");
                        fragment.cyProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iocnred_xxhdpi, 0);
                        fragment.cyBuyUpButton.setEnabled(false);
                        fragment.cyBuyDownButton.setEnabled(false);
                        fragment.cyBuyEnabled =false;

                        fragment.szModulsView.setVisibility(View.VISIBLE);
                        fragment.szGetView.setVisibility(View.GONE);
                        fragment.szStopTimeView.setVisibility(View.VISIBLE);
                        fragment.szStopTimeView.setText("请等待下期开售");
                        fragment.szModulsView.setText("--");
                        fragment.szProblemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iocnred_xxhdpi, 0);
                        fragment.szBuyUpButton.setEnabled(false);
                        fragment.szBuyDownButton.setEnabled(false);
                        fragment.szBuyEnabled=false;
                        fragment.hideLoading();
                    }
                } else {
                    // Any result other than "-1" or "0" disables only the cy side; the sz state is
                    // left as it was.
                    fragment.showToast(message.equals("") ? "系统错误" : message);
                    fragment.cyBuyUpButton.setEnabled(false);
                    fragment.cyBuyDownButton.setEnabled(false);
                    fragment.cyBuyEnabled =false;
                    fragment.hideLoading();
                }
            }
        } catch (Exception e) {
            // Exceptions, including a ParseException from an unparseable expiry date, are only
            // printed. Whatever the loop set before the failure stays as it is.
            e.printStackTrace();
        }
    }
}
