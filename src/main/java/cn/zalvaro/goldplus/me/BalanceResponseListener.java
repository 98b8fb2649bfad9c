/*
 * Parses the account-balance JSON reply for MeMainActivity and writes it into the activity's
 * views. The reply's result field picks the path: "0" stores accountBalances in the activity's
 * balance field and shows it and yesterdayInterest as formatted amounts, while any other value
 * shows the message field as a toast. The loading dialog is closed first on every path, including
 * a null reply.
 */
package cn.zalvaro.goldplus.me;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class BalanceResponseListener implements Response.Listener {

    final MeMainActivity activity;
    BalanceResponseListener(MeMainActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object o) {
        handleBalance((JSONObject) o);
    }

    public void handleBalance(JSONObject json) {
        activity.closeLoadingDialog();
        try {
            if (null == json) {
                activity.showToast("");
            } else {
                String result;
                String message;
                // A missing or null result counts as "-1", the failure code, so a reply like
                // {"message":"x"} shows "x" as a toast and leaves the views unchanged.
                if (json.isNull("result")) {
                    result = "-1";
                } else {
                    result = json.getString("result");
                }
                if (json.isNull("message")) {
                    message = "";
                } else {
                    message = json.getString("message");
                }
                if (result.equals("-1")) {
                    activity.showToast(message.equals("") ? "" : message);
                } else if (result.equals("0")) {

                    String balance;
                    if (json.isNull("accountBalances")) {
                        balance = "";
                    } else {
                        balance = json.getString("accountBalances");
                    }

                    // Kept on the activity as a double; the assets text set next is built from
                    // this value, not from the raw string.
                    activity.balance = NumberUtils.toDouble(balance);

                    activity.assetsValTv.setText(NumberUtils.formatAmount(activity.balance + ""));

                /*
                 * 昨日收益
                 */
                    String yesterdayIncome;
                    if (json.isNull("yesterdayInterest")) {
                        yesterdayIncome = "";
                    } else {
                        yesterdayIncome = json.getString("yesterdayInterest");
                    }
                    double yesterdayIncome_val = NumberUtils.toDouble(yesterdayIncome);
                    activity.yesterdayIncomeTv.setText(NumberUtils.formatAmount(yesterdayIncome_val+""));

                } else {
                    activity.showToast(message.equals("") ? "" : message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
