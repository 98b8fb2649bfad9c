/*
 * Handles a failed identity-verification status query from the assets screen. It closes the
 * loading dialog, maps the Volley error text through the HTTP status message table, logs both
 * values and toasts the mapped message.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 实名认证状态查询失败处理
 *
 */
class MeAssetsAuthErrorListener implements Response.ErrorListener{
	private final MeAssetsActivity activity;
	MeAssetsAuthErrorListener(MeAssetsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (error != null) {
			String state=VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
	    	Logger.e(MeAssetsActivity.TAG, "state:"+state+"===errorMsg:"+errorMsg);		
	    	activity.showToast(errorMsg);
		}
		
	}
}
