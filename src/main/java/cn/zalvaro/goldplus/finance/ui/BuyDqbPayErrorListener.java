/*
 * Reports a failed pay-screen request. It closes the loading dialog first, so the dialog goes away
 * even when error is null. It then turns the error into a status key, looks that key up in the
 * shared status-message table, logs both and shows the message as a toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BuyDqbPayErrorListener implements Response.ErrorListener {
	final FinanceBuyDqbPayActivity activity;

	BuyDqbPayErrorListener(FinanceBuyDqbPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (null != error) {
			String state = VolleyErrorHelper.getMessage(error);

			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(FinanceBuyDqbPayActivity.TAG, "state:" + state
					+ "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
