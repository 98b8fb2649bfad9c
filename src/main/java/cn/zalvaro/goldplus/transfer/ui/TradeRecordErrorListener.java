/*
 * Volley error callback for the trade record screen. It always closes the loading dialog first;
 * then, for a non-null error, it logs and toasts a text looked up from the error.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;

final class TradeRecordErrorListener implements Response.ErrorListener {
	final BaseActivity activity;
	TradeRecordErrorListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (error != null) {
			String message = VolleyErrorHelper.getMessage(error);
			// The helper's message is the key into the status-message table, and the user sees the
			// mapped value, not the raw key.
			String errorMsg = MessageTables.httpStatusMessages().get(message);
			Logger.e(TradeRecordListActivity.TAG, "state:" + message
					+ "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
