/*
 * Handles a failed request for the active-cash detail list. It closes the loading dialog and ends
 * the list's loading state before checking the error. It then maps the Volley error text through
 * the HTTP status message table, logs both values and shows the mapped message as a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class MeActiveAssetsDetailsErrorListener implements Response.ErrorListener{
	private final MeActiveAsstesDetailsActivity activity;
	MeActiveAssetsDetailsErrorListener(MeActiveAsstesDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		activity.listView.stopLoading();
		if (error != null) {
			String state=VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
	    	Logger.e(MeActiveAsstesDetailsActivity.TAG, "state:"+state+"===errorMsg:"+errorMsg);		
			activity.showToast(errorMsg);
		}	
	}

}
