/*
 * Volley success callback that reads an identity-check reply into FinanceBuyHqbPayActivity. It
 * stores AuthIdentity in extraInfo and shows the message. Unlike the order listeners, it does not
 * close the loading dialog.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
class HqbAuthIdentityListener implements Response.Listener {
    final FinanceBuyHqbPayActivity activity;

    HqbAuthIdentityListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject data = (JSONObject) response;
        handleAuthIdentityResponse(data);
    }

    public void handleAuthIdentityResponse(JSONObject data) {
        try {
            if (data == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e.");
            } else {
                String result = data.isNull("result") ? "-1" : data.getString("result");
                String message = data.isNull("message") ? "" : data.getString("message");
                // extraInfo is overwritten on every non-null reply, before result is checked, and
                // becomes empty when AuthIdentity is absent.
                activity.extraInfo = data.isNull("AuthIdentity") ? "" : data.getString("AuthIdentity");

                if (result.equals("-1")) {  //系统错误
                    if (message.equals("")) {
                        message = "\u7cfb\u7edf\u9519\u8bef";
                    }

                    activity.showToast(message);
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        activity.showToast(message);
                    }
                }
            }
        } catch (Exception e) {
            // JSON errors are logged and the handler returns, leaving extraInfo as last assigned.
            e.printStackTrace();
        }
    }
}
