/*
 * Volley success callback that turns an amount reply into screen state on
 * FinanceBuyHqbPayActivity. It closes the loading dialog first and reads result and message with
 * defaults. On result "0" it copies the activity's price into amount, shows the pay-type layout,
 * and writes the formatted amount into the price view and the pay button.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

@SuppressWarnings({"unchecked", "CanBeFinal"})
class DqbPayAmountListener implements Response.Listener {
    final FinanceBuyHqbPayActivity activity;

    DqbPayAmountListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject data = (JSONObject) response;
        handleAmountResponse(data);
    }

    public void handleAmountResponse(JSONObject data) {
        activity.closeLoadingDialog();

        try {
            if (data == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e.");
            } else {
                // A missing result counts as "-1" and a missing message as empty, so a bare {}
                // reply takes the system-error branch below.
                String result = data.isNull("result") ? "-1" : data.getString("result");
                String message = data.isNull("message") ? "" : data.getString("message");

                if (result.equals("-1")) {  //系统错误
                    if (message.equals("")) {
                        message = "\u7cfb\u7edf\u9519\u8bef";
                    }

                    activity.showToast(message);
                } else if (result.equals("0")) {
                    // This round-trips price through its decimal string: 12.5 becomes "12.5" and
                    // then 12.5 again, so amount ends up equal to price.
                    activity.amount = new BigDecimal((Double.toString(activity.price))).doubleValue();
                    activity.payTypeLayout.setVisibility(View.VISIBLE);
                    activity.payPriceView.setText(NumberUtils.formatAmount(activity.amount + "") + "\u5143");
                    // A zero amount gets only the fixed button label; any other amount gets the
                    // formatted amount and the unit suffix appended, as in the price view.
                    if (activity.amount == 0) {
                        activity.payButton.setText("\u786e\u5b9a\u652f\u4ed8");
                    } else {
                        activity.payButton.setText("\u786e\u5b9a\u652f\u4ed8" + NumberUtils.formatAmount(activity.amount + "") + "\u5143");
                    }
                } else {
                    // Any other result code is shown only when the server sent a non-empty
                    // message.
                    if (!TextUtils.isEmpty(message)) {
                        activity.showToast(message);
                    }
                }
            }
        } catch (Exception e) {
            // JSON read errors are only logged; the loading dialog was already closed before the
            // try.
            e.printStackTrace();
        }
    }
}
