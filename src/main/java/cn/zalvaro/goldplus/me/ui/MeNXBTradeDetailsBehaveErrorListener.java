/*
 * Handles a failed behaviour-status request for MeNXBTradeDetails. It always closes the loading
 * dialog. For a non-null error it toasts the message looked up for VolleyErrorHelper's status key,
 * without logging.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

/**
 * 牛熊宝交易行为状态错误监听器
 *
 */
class MeNXBTradeDetailsBehaveErrorListener implements Response.ErrorListener {


	final MeNXBTradeDetails activity;

    MeNXBTradeDetailsBehaveErrorListener(MeNXBTradeDetails activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		String state;
		String errorMsg;
		activity.closeLoadingDialog();
		if (error != null) {
			state = VolleyErrorHelper.getMessage(error);
			errorMsg = MessageTables.httpStatusMessages().get(state);
			activity.showToast(errorMsg);
		}
	}
	
}
