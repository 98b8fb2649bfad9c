/*
 * Reads one trade's details from the server reply into fields of MeDQBTradeDetails, then writes
 * those fields into the screen's text views. Parsing stops early on a missing reply or a "-1"
 * result, and any other non-"0" result only toasts. The finally block still fills the views from
 * the activity fields on every path, so they show whatever those fields already held when nothing
 * new was parsed. updateAgreementVisibility is called last, after the agreement title is set.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class TradeDetailsResponseListener implements Response.Listener<JSONObject> {

    final MeDQBTradeDetails activity;

    TradeDetailsResponseListener(MeDQBTradeDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseTradeDetails(response);
    }

    public void parseTradeDetails(JSONObject result) {
        activity.closeLoadingDialog();
        try {
            if (result == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }
            String r;
            // A missing result field is treated as "-1", which toasts the message or a fixed
            // fallback text and returns.
            if (result.isNull("result")) {
                r = "-1";
            } else {
                r = result.getString("result");
            }

            String mes;
            if (result.isNull("message")) {
                mes = "";
            } else {
                mes = result.getString("message");
            }
            if (r.equals("-1")) {
                mes = mes.equals("") ? "系统错误" : mes;
                activity.showToast(mes);
                return;
            }

            if (r.equals("0")) {
                // Fields are filled from the keys exactly as written here, and the finally block
                // shows each field in a view. For example, productName goes into startDate and
                // then into productNameView, and endDate goes into orderNo and then into
                // endDateView.
                activity.redeemAmount = NumberUtils.toDouble(result.isNull("rate") ? "" : result.getString("rate"));
                activity.interestText = result.isNull("expireProfitFloat") ? ""
                        : result.getString("expireProfitFloat");
                activity.redeemText = result.isNull("rateFloat") ? "" : result.getString("rateFloat");
                activity.profitText = result.isNull("rateType") ? "" : result.getString("rateType");
                activity.dueDate = result.isNull("date") ? "" : result.getString("date");
                activity.startDate = result.isNull("productName") ? "" : result.getString("productName");
                activity.incomeDate = result.isNull("financingType") ? "" : result.getString("financingType");
                activity.expectedIncome = NumberUtils.toDouble(result.isNull("investmentAmounts") ? ""
                        : result.getString("investmentAmounts"));
                activity.orderNo = result.isNull("endDate") ? "" : result.getString("endDate");
                activity.bankName = result.isNull("expireProfit") ? "" : result.getString("expireProfit");
                activity.cardNo = result.isNull("investmentProfit") ? "" : result.getString("investmentProfit");
                activity.phone = result.isNull("investmentDays") ? "" : result.getString("investmentDays");
                activity.remark = result.isNull("settlementMethod") ? "" : result.getString("settlementMethod");
                activity.agreementTitle = result.isNull("protocolName") ? "" : result.getString("protocolName");
                activity.agreementUrl = result.isNull("protocolUrl") ? "" : result.getString("protocolUrl");
            } else {
                mes = mes.equals("") ? "系统错误" : mes;
                activity.showToast(mes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.dateView.setText(activity.dueDate);
            activity.productNameView.setText(activity.startDate);
            activity.financeTypeView.setText(activity.incomeDate);
            // expectedIncome holds the parsed investmentAmounts double. Concatenation turns it
            // into text such as "1000.0" before formatAmount and the unit suffix are applied.
            activity.investmentAmountView.setText(NumberUtils.formatAmount(activity.expectedIncome + "") + "元");
            // A rateType of "2" shows the rateFloat and expireProfitFloat texts as given. Any
            // other value formats the rate and expiry-profit views from rate and expireProfit
            // instead.
            if (TextUtils.equals(activity.profitText, "2")) {
                activity.rateView.setText(activity.redeemText + "");
                activity.expireProfitView.setText(activity.interestText + "");
            } else {
                // The rate is multiplied by 100 and given a percent sign: a rate of 0.5 becomes
                // the string "50.0" before formatAmount.
                activity.rateView.setText(NumberUtils.formatAmount(activity.redeemAmount * 100.0 + "") + "%");
                activity.expireProfitView.setText(NumberUtils.formatAmount(activity.bankName) + "元");
            }
            activity.endDateView.setText(activity.orderNo);
            activity.investmentProfitView.setText(NumberUtils.formatAmount(activity.cardNo) + "元");
            activity.investmentDaysView.setText(activity.phone);
            activity.settlementMethodView.setText(activity.remark);
            activity.agreementView.setText(activity.agreementTitle);
            activity.updateAgreementVisibility();
        }
    }
}
