/*
 * Handles a failed bank-card add request: it closes the activity's loading dialog, turns the
 * Volley error into a status key, looks that key up in the HTTP status message table, logs both
 * values and shows the looked-up text as a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BankAddErrorListener implements Response.ErrorListener {

	final MeBankAddActivity activity;

	BankAddErrorListener(MeBankAddActivity meBankAddActivity) {
		this.activity = meBankAddActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		String bankAddStatus = VolleyErrorHelper.getMessage(error);
		String errorMsg = MessageTables.httpStatusMessages().get(bankAddStatus);
		Logger.e(MeBankAddActivity.LOG_TAG, "state:" + bankAddStatus + "===errorMsg:" + errorMsg);
		activity.showToast(errorMsg);
	}

}
