/*
 * Handles a failed withdrawal-screen request. It closes the loading dialog, maps the Volley error
 * text through the HTTP status message table, logs the status and message, and shows the mapped
 * message as a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class MeActiveWithDrawErrorListener implements Response.ErrorListener{
	private final MeActiveWithDrawActivity activity;
	MeActiveWithDrawErrorListener(MeActiveWithDrawActivity activity){
		this.activity=activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (error != null) {
			String state=VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
	    	Logger.e(MeActiveWithDrawActivity.TAG, "state:"+state+"===errorMsg:"+errorMsg);		
	    	activity.showToast(errorMsg);
		}
	}
}
