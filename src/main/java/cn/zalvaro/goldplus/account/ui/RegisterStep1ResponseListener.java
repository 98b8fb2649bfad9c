package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class RegisterStep1ResponseListener implements Response.Listener<JSONObject> {

    RegisterStep1ResponseListener(RegisterStep1Activity paramRegisterStep1Activity) {
        this.activity = paramRegisterStep1Activity;
    }

    @Override
    public void onResponse(JSONObject paramJSONObject) {
        handleResponse(paramJSONObject);
    }

    public void handleResponse(JSONObject paramJSONObject) {
        this.activity.closeLoadingDialog();
        try {
            String str1;
            String result;
            String message;
            if (paramJSONObject == null) {
                this.activity.showToast("服务器未返回数据.");
                return;
            }
            if (paramJSONObject.isNull("result")) {
                str1 = "-1";
            } else {
                str1 = paramJSONObject.getString("result");
            }
            if (paramJSONObject.isNull("message")) {
                message = "";
            } else {
                message = paramJSONObject.getString("message");
            }
            if (str1.equals("-1")) {
                RegisterStep1Activity localActivityHelper = this.activity;
                if (message.equals("")) {
                    result = "系统错误";
                } else {
                    result = message;
                }
                localActivityHelper.showError(result);
                return;
            }

            if (str1.equals("0")) {
                this.activity.showToast("验证码已发送至您的手机");
                this.activity.handler.post(this.activity.enableResendRunnable);
                return;
            }
            RegisterStep1Activity localActivityHelper2 = this.activity;
            if (message.equals("")) {
                message = "系统错误";
            }
            localActivityHelper2.showError(message);
            return;

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    final RegisterStep1Activity activity;
}
