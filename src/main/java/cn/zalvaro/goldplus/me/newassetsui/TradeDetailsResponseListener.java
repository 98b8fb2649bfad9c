/*
 * Fills NewMeNXBHistoryTradeDetails from a history-detail JSON response and then renders it. After
 * the loading dialog closes, the result code is checked: "-1" and unknown codes toast the message,
 * and "0" copies each field. Amounts pass through NumberUtils.formatAmount and counts through
 * NumberUtils.toInt, and an absent key hands either one an empty string. The finally block calls
 * bindData on every path through the try, including the null-response return and parse failures.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

/**
 * 功能描述:新牛宝历史详情数据返回监听
 */
class TradeDetailsResponseListener implements Response.Listener {
    final NewMeNXBHistoryTradeDetails details;

    TradeDetailsResponseListener(NewMeNXBHistoryTradeDetails newMeNXBHistoryTradeDetails) {
        details = newMeNXBHistoryTradeDetails;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the request must deliver a JSONObject for this cast to
        // succeed.
        handleDetails((JSONObject) response);
    }
    public void handleDetails(JSONObject response) {
        details.closeLoadingDialog();
        try {

            if (response == null) {
                details.showToast("服务器未返回数据.");
                return;
            }

            // 处理返回结果
            String result = response.isNull("result") ? "-1" : response
                    .getString("result");
            String message = response.isNull("message") ? "" : response
                    .getString("message");

            // 处理返回结果
            Log.i("response", "response=====" + response);
            if (result.equals("-1")) {
                details.showToast(message.equals("") ? "系统错误" : message);

                return;
            } else if (result.equals("0")) {

                // Fields are assigned one at a time. If an exception occurs partway, earlier
                // fields hold the new values, later ones keep their previous values, and bindData
                // still shows that mix.
                details.date = response.isNull("date") ? "" : response.getString("date");
                details.buyType = response.isNull("buyType") ? "" : response.getString("buyType");
                details.price = NumberUtils.formatAmount(response.isNull("price") ? "" : response.getString
                        ("price"));
                details.originalNumber = NumberUtils.toInt(response.isNull("originalNumber") ? ""
                        : response.getString("originalNumber"));
                details.amount = NumberUtils.formatAmount(response.isNull("amount") ? "" : response
                        .getString("amount"));
                details.pzAmount = NumberUtils.formatAmount(response.isNull("pzAmount") ? "" : response
                        .getString("pzAmount"));
                Log.i("pzAmount", "pzAmount" + details.pzAmount);
                details.processDate = response.isNull("processDate") ? "" : response.getString
                        ("processDate");
                details.soldNum = NumberUtils.toInt(response.isNull("soldNum") ? "" : response
                        .getString("soldNum"));
                details.soldAmount = NumberUtils.formatAmount(response.isNull("soldAmount") ? "" : response
                        .getString("soldAmount"));
                // The JSON key biddingNumber is stored in biddingNum.
                details.biddingNum = NumberUtils.toInt(response.isNull("biddingNumber") ? "" : response
                        .getString("biddingNumber"));
                Log.i("", "biddingNumb====" + details.biddingNum);

                details.calAmount = NumberUtils.formatAmount(response.isNull("calAmount") ? "" : response
                        .getString("calAmount"));
                details.fee = NumberUtils.formatAmount(response.isNull("fee") ? "" : response
                        .getString("fee"));
                details.profit = NumberUtils.formatAmount(response.isNull("profit") ? "" : response
                        .getString("profit"));
                details.profitRate = NumberUtils.formatAmount(response.isNull("profitRate") ? "" : response
                        .getString("profitRate"));

                details.protocolName = response.isNull("protocolName") ? "" : response
                        .getString("protocolName");
                // Several keys land in differently named fields: protocolUrl to instructUrl, yield
                // to yieldRate, shareInterestUrl to shareUrl, title to shareTitle and subTitle to
                // shareContent.
                details.instructUrl = response.isNull("protocolUrl") ? "" : response
                        .getString("protocolUrl");
                details.yieldRate = NumberUtils.formatAmount(response.isNull("yield") ? "" :
                        response
                                .getString("yield"));
                details.pzFee = NumberUtils.formatAmount(response.isNull("pzFee") ? "" :
                        response.getString("pzFee"));
                details.shareUrl = response.isNull("shareInterestUrl") ? "" : response.getString
                        ("shareInterestUrl");
                details.shareTitle = response.isNull("title") ? "" : response.getString("title");
                details.shareContent = response.isNull("subTitle") ? "" : response.getString
                        ("subTitle");


            } else {
                details.showToast(message.equals("") ? "系统错误" : message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the screen is rebound even after an error toast, and
            // any values left from an earlier response stay visible.
            details.bindData();
        }
    }
}
