/*
 * Reports a failed regular-invest request. It closes the loading dialog, turns the error into a
 * status key, looks up the matching user-facing message, logs key and message under the screen's
 * tag, and shows the message.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class RegularInvestErrorListener implements Response.ErrorListener {
	final FinanceRegularInvestActivity activity;

	RegularInvestErrorListener(FinanceRegularInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (null != error) {
			String state = VolleyErrorHelper.getMessage(error);

			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(FinanceRegularInvestActivity.TAG, "state:" + state
					+ "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
