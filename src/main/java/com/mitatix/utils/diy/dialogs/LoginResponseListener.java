/*
 * Handles LoginDialog's login response. It always hides the loading dialog first, then reports
 * success or the server's error.
 */
package com.mitatix.utils.diy.dialogs;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<JSONObject>{

	private final LoginDialog dialog;

	LoginResponseListener(LoginDialog loginDialog) {
		dialog = loginDialog;
	}

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject jsonObject) {
    	dialog.hideLoading();
        try {
            if(jsonObject == null){
            	dialog.showError("服务器未返回数据.");
            }else if (!TextUtils.isEmpty(jsonObject.getString("result")) && jsonObject.getString("result").equals("0")) {
            	dialog.onLoginSuccess();
            } else{
            	String errMsg = !TextUtils.isEmpty(jsonObject.getString("message")) ? jsonObject.getString("message"): "系统错误";
            	dialog.showError(errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
