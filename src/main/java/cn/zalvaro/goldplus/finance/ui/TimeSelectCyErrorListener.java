/*
 * Reports a failed period-list request on this time-select screen. It closes the loading dialog
 * and maps the error to a status message, then disables successView so it cannot be used after the
 * failed load. Finally it logs the key and message and toasts the message.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class TimeSelectCyErrorListener implements Response.ErrorListener {
	final FinanceTimeSelectActivityCY activity;

	TimeSelectCyErrorListener(FinanceTimeSelectActivityCY activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (null != error) {
			String state = VolleyErrorHelper.getMessage(error);

			String errorMsg = MessageTables.httpStatusMessages().get(state);
			activity.successView.setEnabled(false);
			Logger.e(FinanceTimeSelectActivityCY.TAG, "state:" + state
					+ "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
