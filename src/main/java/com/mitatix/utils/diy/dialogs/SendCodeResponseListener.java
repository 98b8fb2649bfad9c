/*
 * Handles RegisterDialog's send-code response. After hiding the loading dialog it reads result and
 * message, using -1 and an empty string when either is missing or null. A negative result shows
 * the message, or a generic error text if the message is empty, in the dialog's error line. Any
 * other result shows a code-sent toast.
 */
package com.mitatix.utils.diy.dialogs;

import android.text.TextUtils;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class SendCodeResponseListener implements Response.Listener<JSONObject> {

	private final RegisterDialog dialog;

	SendCodeResponseListener(RegisterDialog registerDialog) {
		dialog = registerDialog;
	}

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject jsonObject) {
    	dialog.hideLoading();
        try {
            //判断异常请求
            if (jsonObject == null) {
            	dialog.showToast("服务器未返回数据.");
            } else {
                // A missing or JSON-null result becomes "-1", so it is treated as a failure.
                int result = NumberUtils.toInt(jsonObject.isNull("result") ? "-1" : jsonObject.getString("result"));
                String msg = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
                if (result < 0) {
                	if(msg.equals(""))
                		msg = "系统错误";
                	dialog.showError(msg);
                } else if (!TextUtils.isEmpty(msg)) {
                	dialog.showToast("验证码已发送至您的手机");
                }else{
                	dialog.showToast("验证码已发送至您的手机");
				}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
