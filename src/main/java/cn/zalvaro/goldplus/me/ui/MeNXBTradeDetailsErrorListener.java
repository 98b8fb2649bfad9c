/*
 * Handles a failed trade-detail request. The loading dialog is closed even when error is null.
 * Otherwise the error's status key is translated through MessageTables, logged with its
 * translation under the activity's TAG, and shown as a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 返回错误监听器
 *
 */
class MeNXBTradeDetailsErrorListener implements Response.ErrorListener {
	

	final MeNXBTradeDetails activity;

    MeNXBTradeDetailsErrorListener(MeNXBTradeDetails activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		String state;
		String errorMsg;
		activity.closeLoadingDialog();
		if(error!=null){
			state = VolleyErrorHelper.getMessage(error);
			errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(activity.TAG, "state:"+state+"==="+"errorMsg:"+errorMsg);
			activity.showToast(errorMsg);
		}
	}
	
}
