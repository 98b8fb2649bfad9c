/*
 * Handles the server's JSON reply to the account request for MeAccountManagerActivity. It closes
 * the loading dialog, reads result, message and AuthIdentity, then updates the real-name status
 * views or shows a toast. The activity's accountName field is overwritten on every non-null reply
 * before the result code is checked. It therefore holds the last AuthIdentity even when the result
 * is an error.
 */
package cn.zalvaro.goldplus.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

class AccountManagerResponseListener implements Response.Listener<JSONObject> {
    final MeAccountManagerActivity activity;

    AccountManagerResponseListener(MeAccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    /**
     * Volley calls this through onResponse. Any exception from parsing or from the view calls is
     * caught and printed, so nothing reaches Volley.
     */
    public void handleResponse(JSONObject response) {
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            // 解析服务器返回的数据
            String errorCode = response.isNull("result") ? "-1" : response.getString("result");
            String errorMsg = response.isNull("message") ? "" : response.getString("message");
            activity.accountName = response.isNull("AuthIdentity") ? "" : response
                    .getString("AuthIdentity");

            // 服务器错误
            if (errorCode.equals("-1")) {
                activity.showToast(errorMsg.equals("") ? "系统错误" : errorMsg);
            } else if (errorCode.equals("0")) {
                // Only the AuthIdentity values "B001" and "B000" change the views. Any other
                // value, including the empty default, leaves them untouched, but a non-empty
                // message is still toasted below.
                if (activity.accountName.equals("B001")) {
                    activity.authStateView.setTextColor(Color.parseColor("#76bdff"));
                    activity.authArrow.setVisibility(View.GONE);
                    activity.bankArrow.setVisibility(View.VISIBLE);
                    activity.authStateView.setText("已实名");
                } else if (activity.accountName.equals("B000")) {
                    activity.bankArrow.setVisibility(View.GONE);
                    activity.authStateView.setText("未实名");
                }

                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToast(errorMsg);
                }
            } else {
                // 其他错误
                activity.showToast(errorMsg.equals("") ? "系统错误" : errorMsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
