package cn.zalvaro.goldplus.me.newassetsui;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.me.model.RedeemRecord;
import com.mitatix.utils.tools.NumberUtils;

/**
 * 加载数据
 *
 */
class NewMeNXBResponseListener implements Response.Listener<JSONObject> {
    final NewMeNXBActivity activity;

    NewMeNXBResponseListener(NewMeNXBActivity newMeNXBActivity) {
        activity = newMeNXBActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResult(response);
    }

    public void handleResult(JSONObject response) {
        activity.closeLoadingDialog();

        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }
            String result;
            // A missing result becomes a non-numeric text, so it matches neither code and goes to
            // the final branch.
            if (response.isNull("result")) {
                result = "服务器无响应";
            } else {
                result = response.getString("result");
            }
            String msg = "";
            msg = response.isNull("message") ? "" : response.getString("message");

            Log.i("response","response===="+response);
            if (result.equals("-1")) {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            } else if (result.equals("0")) {
                // On success, a non-empty server message is still shown as a toast.
                if (!TextUtils.isEmpty(msg)){
                    activity.showToast(msg);
                }
                activity.accountBalance = NumberUtils.toDouble(response.isNull("accountAmount") ? "" : response.getString("accountAmount"));
                activity.accountAmountText.setText(NumberUtils.formatAmount(activity.accountBalance+"")+"");

                activity.holdValue = NumberUtils.toDouble(response.isNull("interest") ? "" : response.getString("interest"));
                // Orange is set first, then the sign picks the look. For example, 12.5 shows "+"
                // before the formatted value in red, 0 stays orange, and a negative value gets no
                // added prefix and turns green.
                activity.interestText.setTextColor(Color.parseColor("#FF9000"));
                if (activity.holdValue > 0){
                    activity.interestText.setText("+" + NumberUtils.formatAmount(activity.holdValue+""));
                    activity.interestText.setTextColor(Color.parseColor("#FF0000"));
                }else if (activity.holdValue == 0){
                    activity.interestText.setText(NumberUtils.formatAmount(activity.holdValue+"")+"");
                    activity.interestText.setTextColor(Color.parseColor("#FF9000"));
                }else {
                    activity.interestText.setText(NumberUtils.formatAmount(activity.holdValue+"")+"");
                    activity.interestText.setTextColor(Color.parseColor("#68b24a"));
                }
                // The activity field names do not follow the JSON keys. freezeValue holds
                // lastInterest, interestValue holds holdAmount, and lastInterestValue holds
                // freezeAmount; each is shown in the text view named after its key.
                activity.freezeValue = NumberUtils.toDouble(response.isNull("lastInterest") ? "" : response.getString("lastInterest"));
                activity.lastInterestText.setText(NumberUtils.formatAmount(activity.freezeValue+"")+ "");

                activity.interestValue = NumberUtils.toDouble(response.isNull("holdAmount") ? "" : response.getString("holdAmount"));
                activity.holdAmountText.setText(NumberUtils.formatAmount(activity.interestValue+"")+"");

                activity.lastInterestValue = NumberUtils.toDouble(response.isNull("freezeAmount") ? "" : response.getString("freezeAmount"));
                activity.freezeAmountText.setText(NumberUtils.formatAmount(activity.lastInterestValue+"")+"");

                activity.url = response.isNull("dataUrl") ? "" : response.getString("dataUrl");

                JSONArray itemsList = response.isNull("items") ? null : response.getJSONArray("items");
                Log.i("MeNxbContractList","MeNxbContractList===="+itemsList);

                if (itemsList != null) {
                    for (int i = 0; i < itemsList.length(); i++) {
                        JSONObject product = itemsList.getJSONObject(i);
                        RedeemRecord item = new RedeemRecord();
                        // Rows cross keys the same way. appName goes through activity.date into
                        // code, biddingResult through activity.appId into note, and appId through
                        // activity.appName into endDate. The item click listener sends these back
                        // under their JSON keys, and the activity fields keep the last row's
                        // values.
                        activity.date = product.isNull("appName") ? "" : product.getString("appName");//产品名称
                        item.setCode(activity.date);
                        // biddingNumber is read with getString and converted with
                        // NumberUtils.toInt, so a JSON number arrives as its string form.
                        item.setCount(product.isNull("biddingNumber") ? 0 : NumberUtils.toInt(product.getString("biddingNumber")));
                        item.setAmount(product.isNull("netWorth") ? 0.0 : NumberUtils.toDouble(product.getString("netWorth")));
                        item.setFee(product.isNull("marketValue") ? 0.0 : NumberUtils.toDouble(product.getString("marketValue")));
                        item.setBalance(product.isNull("interest") ? 0.0 : NumberUtils.toDouble(product.getString("interest")));//累计收益
                        activity.startDate = product.isNull("date") ? "" : product.getString("date");
                        item.setStartDate(activity.startDate);
                        activity.appId = product.isNull("biddingResult") ? "" : product.getString("biddingResult");
                        item.setNote(activity.appId);
                        activity.appName = product.isNull("appId") ? "" : product.getString("appId");
                        item.setEndDate(activity.appName);

                        activity.items.add(item);
                    }
                }else {
                    // Only the header figures set above stay changed, and refreshAdapter still
                    // runs from the finally block.
                    activity.showToast("服务器未返回数据.");
                    return ;
                }
            } else {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshAdapter();
        }
    }
}
