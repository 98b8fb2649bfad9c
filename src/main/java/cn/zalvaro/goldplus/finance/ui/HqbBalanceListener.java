/*
 * Volley success callback that loads the invested balance into FinanceBuyHqbActivityActivity and
 * then refreshes the product display. Only result "0" updates investedAmount, and "-1" shows a
 * message. showProductInfo runs in every case through finally.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
class HqbBalanceListener implements Response.Listener {
    final FinanceBuyHqbActivityActivity activity;

    HqbBalanceListener(FinanceBuyHqbActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject data = (JSONObject) response;
        handleBalanceResponse(data);
    }

    public void handleBalanceResponse(JSONObject data) {
        try {
            if (data == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e");
            } else {

                String result = data.isNull("result") ? "-1" : data
                        .getString("result");
                String message = data.isNull("message") ? "" : data
                        .getString("message");
                if (result.equals("-1")) {
                    if (message.equals("")) {
                        message = "\u7cfb\u7edf\u9519\u8bef";
                    }
                    activity.showToast(message);
                } else if (result.equals("0")) {
                    String balance = data.isNull("balance") ? "" : data
                            .getString("balance");

                    // parseDouble("12.50") gives 12.5; a missing balance becomes "", which throws
                    // NumberFormatException, is caught, and leaves investedAmount unchanged.
                    activity.investedAmount = Double.parseDouble(balance);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This sits in finally so the display is refreshed after null replies, error codes and
            // parse failures alike.
            activity.showProductInfo();
        }
    }
}
