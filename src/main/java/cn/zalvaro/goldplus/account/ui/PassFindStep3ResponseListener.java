package cn.zalvaro.goldplus.account.ui;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class PassFindStep3ResponseListener implements Response.Listener<JSONObject> {

    PassFindStep3ResponseListener(LoginPassFindStep3Activity paramLoginPassFindStep3Activity) {
        this.activity = paramLoginPassFindStep3Activity;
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
                LoginPassFindStep3Activity localActivityHelper = this.activity;
                if (message.equals("")) {
                    result = "系统错误";
                } else {
                    result = message;
                }
                localActivityHelper.showToast(result);
                return;
            }

            if (str1.equals("0")) {
                Intent localIntent = new Intent(this.activity, LoginPassFindStep2Activity.class);
                localIntent.putExtra("mobile", this.activity.mobile);
                localIntent.putExtra("verifyCode", this.activity.verifyCode);
                this.activity.startActivity(localIntent);
                this.activity.finish();
                return;
            }
            LoginPassFindStep3Activity localActivityHelper2 = this.activity;
            if (message.equals("")) {
                message = "系统错误";
            }
            localActivityHelper2.showToast(message);
            return;

        } catch (Exception localException) {
            this.activity.showToast("系统错误.");
            localException.printStackTrace();
        }
    }


    final LoginPassFindStep3Activity activity;
}
