/*
 * Handles the server reply to the SMS-code request by the same rules as the random-code reply: a
 * null body toasts, a missing result counts as "-1", and only "0" succeeds. On success it toasts
 * any server message, then a fixed sent notice, and posts the activity's pending task to its
 * handler. Every other result shows the server message, or a generic error when that message is
 * empty.
 */
package cn.zalvaro.goldplus.account.ui;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 获取短信验证码
 */
class SendCodeResponseListener implements Response.Listener {

    final LoginPassFindStep1Activity activity;

    SendCodeResponseListener(LoginPassFindStep1Activity owner) {
        this.activity = owner;
    }

    @Override
    public void onResponse(final Object objectHeadline) {
        handleSendCodeResponse((JSONObject) objectHeadline);
    }

    public void handleSendCodeResponse(JSONObject response) {
        // Runs first, so the loading dialog closes even for a null body or a failed parse.
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            String state;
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

            if (state.equals("-1")) {
                activity.showError(errorMsg.equals("") ? "系统错误" : errorMsg);
            } else if (state.equals("0")) {
                // An empty message is skipped, so a server note is toasted only when there is one,
                // ahead of the fixed notice.
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToast(errorMsg);
                }
                activity.showToast("验证码已发送至您的手机");
                // post queues the task on the handler's thread, so it runs after this callback
                // returns, not inside it.
                activity.handler.post(activity.pendingTask);
            } else {
                activity.showError(errorMsg.equals("") ? "系统错误" : errorMsg);
            }
        } catch (Exception e) {
            // Parse errors are only printed; the user sees nothing for them.
            e.printStackTrace();
        }
    }
}
