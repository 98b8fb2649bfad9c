/*
 * Volley success callback that acts on the order-submission reply for FinanceBuyDqbPayActivity. It
 * closes the loading dialog, clears extraParam, and then branches on result. For "0" it stores the
 * order fields on the activity and then shows the pay dialog, completes a zero-amount purchase, or
 * starts a payment. "-16" opens MeAuthenticationActivity, and other codes show the message.
 * DqbPayRetryClickListener sets extraParam to "0" before resubmitting, and BankAddClickListener
 * forwards the payNo, payType and payCode stored here.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.text.TextUtils;

import cn.zalvaro.goldplus.me.ui.MeAuthenticationActivity;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.android.volley.Response;
import com.selbelix.paymd.vnbpaysdk.PaymentActivity;

import org.json.JSONObject;

@SuppressWarnings({"unchecked", "CanBeFinal"})
class DqbPayOrderListener implements Response.Listener {
    final FinanceBuyDqbPayActivity activity;

    DqbPayOrderListener(FinanceBuyDqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object reponse) {
        final JSONObject data = (JSONObject) reponse;
        handleOrderResult(data);
    }

    public void handleOrderResult(JSONObject data) {
        activity.closeLoadingDialog();

        try {
            if (data == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e.");
            } else {
                // Cleared on every non-null reply, so a "0" set by the retry dialog applies to one
                // submission only.
                activity.extraParam = "";
                final String result = data.isNull("result") ? "-1" : data.getString("result");
                String message = data.isNull("message") ? "" : data.getString("message");

                if (result.equals("0")) {  //成功
                    String rptUuid = data.isNull("rptUuid") ? "" : data.getString("rptUuid");
                    // Each of the four fields falls back to an empty string, so the equals check
                    // below never meets null.
                    activity.orderNo = data.isNull("orderCode") ? "" : data.getString("orderCode");
                    activity.payNo = data.isNull("changeCardFlag") ? "" : data.getString("changeCardFlag");
                    activity.payType = data.isNull("name") ? "" : data.getString("name");
                    activity.payCode = data.isNull("idCardNo") ? "" : data.getString("idCardNo");
                    // A changeCardFlag of "1" passes the message to showPayDialog and returns
                    // before any payment or navigation.
                    if (activity.payNo.equals("1")) {
                        activity.showPayDialog(message);
                        return;
                    }

                    // A payAmount of zero or less counts as already paid: the code shows a fixed
                    // toast and opens transaction records without calling any payment service.
                    if (activity.payAmount == 0 || activity.payAmount < 0) {
                        activity.showToast("\u8d2d\u4e70\u6210\u529f");
                        activity.startActivity(new Intent(activity, MeTransactionRecordsActivity.class));
                    } else {
                        String payObject = data.isNull("payObject") ? "" : data.getString("payObject");
                        String yeepayUrl = data.isNull("yeepayUrl") ? "" : data.getString("yeepayUrl");
                        // payObject takes precedence over yeepayUrl; when payObject is set, the
                        // payment SDK starts only while wechatPayComingSoon is false, and
                        // otherwise nothing happens.
                        if (!TextUtils.isEmpty(payObject)) {
                            if (!activity.wechatPayComingSoon) {
                                PaymentActivity.start(activity, payObject);
                            }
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
                    }
                    // For "-16" the authentication screen opens whether or not a message came.
                    activity.startActivity(new Intent(activity, MeAuthenticationActivity.class));
                } else if (result.equals("-1")) {  //系统错误
                    if (message.equals("")) {
                        message = "\u7cfb\u7edf\u9519\u8bef";
                    }
                    activity.showToast(message);
                } else {
                    // Result codes not listed above stay silent when the message is empty.
                    if (!TextUtils.isEmpty(message)) {
                        activity.showToast(message);
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged; fields assigned before the throw keep their new
            // values.
            e.printStackTrace();
        }
    }
}
