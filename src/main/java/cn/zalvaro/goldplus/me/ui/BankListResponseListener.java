/*
 * Handles the bank-list reply for MeBankListActivity. After closing the loading dialog, it reads
 * the result code and message. On result "0" it fills the bank name and card number views from
 * bankName and cardNo. A null reply, result "-1" or any other code only shows a toast: the server
 * message when present, otherwise the generic system-error text.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BankListResponseListener implements Response.Listener<JSONObject> {
    final MeBankListActivity activity;

    BankListResponseListener(MeBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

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

            // 服务器错误
            if (errorCode.equals("-1")) {
                activity.showToast(errorMsg.equals("") ? "系统错误" : errorMsg);
            } else if (errorCode.equals("0")) {
                // 显示服务器返回的信息
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToast(errorMsg);
                }

                // Missing fields become empty strings, so the text views are cleared rather than
                // keeping earlier values.
                String name = response.isNull("bankName") ? "" : response.getString("bankName");
                String number = response.isNull("cardNo") ? "" : response.getString("cardNo");

                activity.bankNameText.setText(name);
                activity.bankNumText.setText(number);
            } else {
                // 其他错误
                activity.showToast(errorMsg.equals("") ? "系统错误" : errorMsg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
