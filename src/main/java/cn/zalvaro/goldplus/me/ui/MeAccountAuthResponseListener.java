/*
 * Handles the server's reply to an account authentication check for MeAccountManagerActivity. It
 * closes the loading dialog, reads result, message and AuthIdentity, and then either shows a toast
 * or opens MeAuthenticationActivity.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 认证结果监听器
 */
class MeAccountAuthResponseListener implements Response.Listener<JSONObject> {


	final MeAccountManagerActivity activity;

    MeAccountAuthResponseListener(MeAccountManagerActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseAuthResult(json);
	}
	
	/**
	 * 解析获取用户认证的结果
	 * @param json json对象
	 */
	public void parseAuthResult(JSONObject json)
	{
		activity.closeLoadingDialog();
		try
		{
			if(null == json)
			{
				activity.showToast("服务器未返回数据.");
				return;
			}
			
			// A missing result counts as "-1", so an absent field takes the error branch.
			String result = json.isNull("result")?"-1":json.getString("result");
			String message = json.isNull("message")?"":json.getString("message");
			// accountName is written before result is checked, so it changes even on the error
			// branch. A missing AuthIdentity gives an empty string.
			activity.accountName = json.isNull("AuthIdentity")?"":json.getString("AuthIdentity");

			if(result.equals("-1"))
			{
				activity.showToast(message.equals("")?"系统错误":message);
				return;
			}
			else if(result.equals("0"))
			{
				activity.showToast("您已经认证过，不能重复认证！");
			}
			else 
			{
				// Any result other than "-1" and "0" opens the authentication screen.
				Intent intent = new Intent(activity,MeAuthenticationActivity.class);
				activity.startActivity(intent);
			}		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
