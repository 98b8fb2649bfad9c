/*
 * Volley success callback for the third password-recovery step. It reads "result" and "message"
 * from the JSON reply. On "0" it hands the activity's mobile and verifyCode to the second recovery
 * step and closes this screen; on any other code it toasts the server message, or a generic
 * system-error text when that message is empty.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class PassFindStep3ResponseListener implements Response.Listener<JSONObject> {

    PassFindStep3ResponseListener(LoginPassFindStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // Dismissed before parsing so the dialog closes whatever branch follows, including a null
        // body or an exception.
        this.activity.closeLoadingDialog();
        try {
            String resultCode;
            String result;
            String message;
            if (response == null) {
                this.activity.showToast("服务器未返回数据.");
                return;
            }
            // A missing or JSON-null "result" is treated as "-1"; for example, {"message":""}
            // toasts the generic system-error text.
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
                this.activity.showToast(result);
                return;
            }

            if (resultCode.equals("0")) {
                // The extras are copied from the activity's mobile and verifyCode fields at the
                // moment the reply arrives, and the second step reads them under the same keys.
                Intent intent = new Intent(this.activity, LoginPassFindStep2Activity.class);
                intent.putExtra("mobile", this.activity.mobile);
                intent.putExtra("verifyCode", this.activity.verifyCode);
                this.activity.startActivity(intent);
                // Finishing removes this step from the back stack, so going back from step 2 skips
                // it.
                this.activity.finish();
                return;
            }
            if (message.equals("")) {
                message = "系统错误";
            }
            this.activity.showToast(message);
            return;

        } catch (Exception e) {
            // Unlike the other recovery listeners, a parsing failure here also shows a
            // system-error toast, so the user still gets feedback.
            this.activity.showToast("系统错误.");
            e.printStackTrace();
        }
    }


    final LoginPassFindStep3Activity activity;
}
