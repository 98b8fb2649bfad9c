/*
 * Volley success callback for the registration code request. It reads "result" and "message" from
 * the JSON reply. On "0" it toasts that the code was sent and posts the activity's
 * enableResendRunnable to its handler; any other code shows an inline error.
 */
package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class RegisterStep1ResponseListener implements Response.Listener<JSONObject> {

    RegisterStep1ResponseListener(RegisterStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // Dismissed before parsing so all branches, including a null reply, close the dialog.
        this.activity.closeLoadingDialog();
        try {
            String resultCode;
            String result;
            String message;
            if (response == null) {
                this.activity.showToast("服务器未返回数据.");
                return;
            }
            // A missing or JSON-null "result" is treated as "-1"; for example, {"message":"busy"}
            // shows "busy" through showError.
            if (response.isNull("result")) {
                resultCode = "-1";
            } else {
                resultCode = response.getString("result");
            }
            if (response.isNull("message")) {
                message = "";
            } else {
                message = response.getString("message");
            }
            if (resultCode.equals("-1")) {
                if (message.equals("")) {
                    result = "系统错误";
                } else {
                    result = message;
                }
                this.activity.showError(result);
                return;
            }

            if (resultCode.equals("0")) {
                this.activity.showToast("验证码已发送至您的手机");
                // Posting through the activity's handler runs the runnable on the handler's
                // thread, and onDestroy can still cancel it there.
                this.activity.handler.post(this.activity.enableResendRunnable);
                return;
            }
            // Unknown codes end here; for example, {"result":"5"} with no message shows the
            // generic system-error text.
            if (message.equals("")) {
                message = "系统错误";
            }
            this.activity.showError(message);
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final RegisterStep1Activity activity;
}
