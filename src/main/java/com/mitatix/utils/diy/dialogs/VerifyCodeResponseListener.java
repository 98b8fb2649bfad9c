/*
 * Handles RegisterDialog's verify response. After hiding the loading dialog it reads result,
 * message and randCode, defaulting missing or null values to -1 or an empty string. A negative
 * result shows the server message or a generic error. Otherwise the typed code is compared with
 * randCode, and only an exact match sends the pass-verify broadcast with true.
 */
package com.mitatix.utils.diy.dialogs;

import com.android.volley.Response;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class VerifyCodeResponseListener implements Response.Listener<JSONObject> {

	private final RegisterDialog dialog;

	VerifyCodeResponseListener(RegisterDialog registerDialog) {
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
                int result = NumberUtils.toInt(jsonObject.isNull("result") ? "-1" : jsonObject.getString("result"));
                String msg = jsonObject.isNull("message") ? "" : jsonObject.getString("message");
                String randCode = jsonObject.isNull("randCode") ? "" : jsonObject.getString("randCode");
                if (result < 0) {
                	if(msg.equals(""))
                		msg = "系统错误";
                	dialog.showError(msg);
                } else {
					// An exact, case-sensitive match with no trimming. A missing randCode becomes
					// an empty string, so a non-empty typed code then never matches.
					if(dialog.codeEdit.getText().toString().equals(randCode)){
						MyBroadcast.sendPassVerifyBroadcast(dialog.context, true);
					}else{
						dialog.showError("请输入正确的验证码");
					}
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
