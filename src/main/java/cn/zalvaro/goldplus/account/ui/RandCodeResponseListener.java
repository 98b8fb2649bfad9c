/*
 * Handles the server reply to the random-code request. It closes the activity's loading dialog,
 * then reads the result, message and randCode fields, turning null or missing ones into defaults.
 * It then either passes the code to the activity's check or shows an error.
 */
package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class RandCodeResponseListener implements Response.Listener {

    final LoginPassFindStep1Activity activity;

    RandCodeResponseListener(LoginPassFindStep1Activity owner) {
        this.activity = owner;
    }

    @Override
    public void onResponse(final Object objectHeadline) {
        // The cast is outside the try below, so the payload must be a JSONObject or null.
        handleRandCodeResponse((JSONObject) objectHeadline);
    }

    public void handleRandCodeResponse(JSONObject response) {
        // Closed before any check, so the dialog goes away on every outcome, including a null
        // body.
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            String state;
            // A missing or null result becomes "-1" and takes the error path.
            if (response.isNull("result")) {
                state = "-1";
            } else {
                state = response.getString("result");
            }
            String errorMsg;
            if (response.isNull("message")) {
                errorMsg = "";
            } else {
                errorMsg = response.getString("message");
            }
            String randCode;
            if (response.isNull("randCode")) {
                randCode = "";
            } else {
                randCode = response.getString("randCode");
            }

            // Only "0" counts as success. "-1" and every other value show the server message, or
            // 系统错误 when that message is empty.
            if (state.equals("-1")) {
                activity.showError(errorMsg.equals("") ? "系统错误" : errorMsg);
            } else if (state.equals("0")) {
                // randCode is an empty string when the field was absent.
                activity.checkCode(randCode);
            } else {
                activity.showError(errorMsg.equals("") ? "系统错误" : errorMsg);
            }
        } catch (Exception e) {
            // A JSONException from getString is only printed; no toast or error is shown.
            e.printStackTrace();
        }
    }


}
