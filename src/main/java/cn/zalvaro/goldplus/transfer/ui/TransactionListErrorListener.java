/*
 * Volley error callback for the transaction list. It always closes the loading dialog first; then,
 * for a non-null error, it logs the helper's message beside its status-table text and shows that
 * text as a toast.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

final class TransactionListErrorListener implements Response.ErrorListener{
	final TransactionListActivity activity;
	TransactionListErrorListener(TransactionListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (error != null) {
			String message = VolleyErrorHelper.getMessage(error);
			// The raw helper message is only a lookup key; the mapped text is what gets logged and
			// shown.
			String errorMsg = MessageTables.httpStatusMessages().get(message);
			Logger.e(TransactionListActivity.TAG, "state:" + message
					+ "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
