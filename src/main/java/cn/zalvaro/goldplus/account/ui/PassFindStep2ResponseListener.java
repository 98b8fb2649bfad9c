package cn.zalvaro.goldplus.account.ui;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class PassFindStep2ResponseListener implements Response.Listener<JSONObject> {

    PassFindStep2ResponseListener(LoginPassFindStep2Activity paramLoginPassFindStep2Activity) {
        this.activity = paramLoginPassFindStep2Activity;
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
                LoginPassFindStep2Activity localActivityHelper = this.activity;
                if (message.equals("")) {
                    result = "系统错误";
                } else {
                    result = message;
                }
                localActivityHelper.showError(result);
                return;
            }

            if (str1.equals("0")) {
                TextUtils.isEmpty(message);
                this.activity.openLoginForPasswordReset();
                return;
            }
            LoginPassFindStep2Activity localActivityHelper2 = this.activity;
            if (message.equals("")) {
                message = "系统错误";
            }
            localActivityHelper2.showError(message);
            return;

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    final LoginPassFindStep2Activity activity;
}
