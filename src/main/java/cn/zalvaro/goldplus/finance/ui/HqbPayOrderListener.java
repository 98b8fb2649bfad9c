/*
 * Volley success callback that acts on the order-submission reply for FinanceBuyHqbPayActivity,
 * using the same result branches as DqbPayOrderListener under its own field names. It closes the
 * loading dialog and clears remark. For "0" it stores the order fields, then shows the payment
 * prompt, completes a zero-amount purchase, or starts a payment. "-16" opens
 * MeAuthenticationActivity, and other codes show the message. HqbPayRetryClickListener sets remark
 * to "0" before calling submitPurchase again.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.zalvaro.goldplus.me.ui.MeAuthenticationActivity;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.android.volley.Response;
import com.selbelix.paymd.vnbpaysdk.PaymentActivity;

import org.json.JSONObject;

class HqbPayOrderListener implements Response.Listener {
    final FinanceBuyHqbPayActivity activity;

    HqbPayOrderListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject data = (JSONObject) response;
        handleHqbOrderResponse(data);
    }

    @SuppressWarnings("unchecked")
    public void handleHqbOrderResponse(JSONObject data) {
        activity.closeLoadingDialog();

        try {
            if (data == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e.");
            } else {
                // Reset on each non-null reply, so the "0" set by the retry dialog is not carried
                // into later submissions.
                activity.remark = "";
                String result = null;
                String message = "";
                // A missing result means "-1" and a missing message means empty, so a bare {}
                // reply takes the system-error branch.
                if (data.isNull("result")) {
                    result = "-1";
                } else {
                    result = data.getString("result");
                }

                if (data.isNull("message")) {
                    message = "";
                } else {
                    message = data.getString("message");
                }

                Log.i("", "result==" + result);

                if (result.equals("0")) {
                    String rptUuid = data.isNull("rptUuid") ? "" : data.getString("rptUuid");
                    // Reply fields map as orderCode to payOrderId, changeCardFlag to orderType,
                    // name to channel and idCardNo to source, each defaulting to an empty string.
                    activity.payOrderId = data.isNull("orderCode") ? "" : data.getString("orderCode");
                    activity.orderType = data.isNull("changeCardFlag") ? "" : data.getString("changeCardFlag");
                    activity.channel = data.isNull("name") ? "" : data.getString("name");
                    activity.source = data.isNull("idCardNo") ? "" : data.getString("idCardNo");
                    // An orderType of "1" passes the message to showPaymentPrompt and returns, so
                    // a reply with changeCardFlag "1" never reaches the payment branch, even when
                    // payObject is set.
                    if (activity.orderType.equals("1")) {
                        activity.showPaymentPrompt(message);
                        return;
                    }

                    // amount holds the value DqbPayAmountListener copied from price; zero or below
                    // counts as paid and opens transaction records without a payment call.
                    if (activity.amount == 0 || activity.amount < 0) {
                        activity.showToast("\u8d2d\u4e70\u6210\u529f");
                        activity.startActivity(new Intent(activity, MeTransactionRecordsActivity.class));

                    } else {
                        String payObject = data.isNull("payObject") ? "" : data.getString("payObject");
                        String yeepayUrl = data.isNull("yeepayUrl") ? "" : data.getString("yeepayUrl");

                        // payObject takes precedence over yeepayUrl. No wechatPayComingSoon check
                        // happens here before PaymentActivity.start.
                        if (!TextUtils.isEmpty(payObject)) {
                            PaymentActivity.start(activity, payObject);
                        } else if (!TextUtils.isEmpty(yeepayUrl)) {

                            // With no payObject, a non-empty yeepayUrl is opened in
                            // YBZFWebActivity under a fixed title.
                            Intent intent = new Intent(activity, YBZFWebActivity.class);
                            intent.putExtra("title", "\u6613\u5b9d\u652f\u4ed8");
                            intent.putExtra("url", yeepayUrl);
                            activity.startActivity(intent);

                        } else {
                            // When both payment fields are empty, a fixed failure toast is shown.
                            activity.showToast("\u8d2d\u4e70\u5931\u8d25");
                        }
                    }

                } else if (result.equals("-16")) {
                    if (!TextUtils.isEmpty(message)) {
                        activity.showToast(message);
                        Log.i("payObject", "message+++++" + message);
                    }
                    // For "-16" the authentication screen opens even when the message is empty;
                    // the toast and log run only when a message is present.
                    activity.startActivity(new Intent(activity, MeAuthenticationActivity.class));
                } else if (result.equals("-1")) {  //系统错误
                    if (message.equals("")) {
                        message = "\u7cfb\u7edf\u9519\u8bef";
                    }
                    activity.showToast(message);
                    Log.i("payObject", "message--------------" + message);
                } else {
                    // Other result codes show and log only a non-empty message.
                    if (!TextUtils.isEmpty(message)) {
                        activity.showToast(message);
                        Log.i("payObject", "message===" + message);
                    }
                }
            }
        } catch (Exception e) {
            // JSON errors are logged; fields assigned before the failure keep their new values.
            e.printStackTrace();
        }
    }
}
