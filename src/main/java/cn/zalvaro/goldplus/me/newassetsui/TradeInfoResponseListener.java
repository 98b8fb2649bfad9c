/*
 * Fills NewMeNXBTradeDetails from a holding-detail JSON response and then renders it. Once the
 * loading dialog closes, "-1" and unknown result codes toast the message, and "0" copies each
 * field. Money values go through NumberUtils.formatAmount and counts through NumberUtils.toInt,
 * and an absent key hands either one an empty string. The finally block calls bindData on every
 * path through the try, including the null-response return and exceptions.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

/**
 * 功能描述:新牛宝详情-----持有返回监听
 */
class TradeInfoResponseListener implements Response.Listener {
    final NewMeNXBTradeDetails details;

    TradeInfoResponseListener(NewMeNXBTradeDetails newMeNXBTradeDetails) {
        details = newMeNXBTradeDetails;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the request must deliver a JSONObject for this cast to
        // succeed.
        handleTradeInfo((JSONObject) response);
    }

    public void handleTradeInfo(JSONObject response) {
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

                // Assignments run in order. An exception midway leaves earlier fields updated and
                // later ones at their previous values, and that mix is still bound.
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
                // Besides the fields shared with the history-detail response, this one reads
                // interest, freezeNum, holdNum and marketValue.
                details.interest = NumberUtils.formatAmount(response.isNull("interest") ? "" :
                        response.getString("interest"));
                Log.i("", "interest==" + details.interest);
                details.processDate = response.isNull("processDate") ? "" : response.getString
                        ("processDate");
                details.soldNum = NumberUtils.toInt(response.isNull("soldNum") ? "" : response
                        .getString("soldNum"));
                details.soldAmount = NumberUtils.formatAmount(response.isNull("soldAmount") ? "" : response
                        .getString("soldAmount"));
                details.freezeNum = NumberUtils.toInt(response.isNull("freezeNum") ? "" :
                        response.getString("freezeNum"));
                // The key biddingNumber is stored in biddingNum.
                details.biddingNum = NumberUtils.toInt(response.isNull("biddingNumber") ? "" : response
                        .getString("biddingNumber"));
                details.holdNum = NumberUtils.toInt(response.isNull("holdNum") ? "" :
                        response.getString("holdNum"));
                details.marketValue = NumberUtils.formatAmount(response.isNull("marketValue") ? "" :
                        response.getString("marketValue"));
                Log.i("marketValue", "marketValue====" + details.marketValue);

                details.protocolName = response.isNull("protocolName") ? "" : response
                        .getString("protocolName");
                // protocolUrl is stored in url here, while shareInterestUrl goes to shareUrl and
                // subTitle to shareContent.
                details.url = response.isNull("protocolUrl") ? "" : response
                        .getString("protocolUrl");
                details.shareUrl = response.isNull("shareInterestUrl") ? "" : response.getString
                        ("shareInterestUrl");
                details.title = response.isNull("title") ? "" : response.getString("title");
                details.shareContent = response.isNull("subTitle") ? "" : response.getString
                        ("subTitle");


            } else {
                details.showToast(message.equals("") ? "系统错误" : message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the screen is rebound even after an error toast, so
            // values from an earlier response stay visible.
            details.bindData();
        }
    }
}
