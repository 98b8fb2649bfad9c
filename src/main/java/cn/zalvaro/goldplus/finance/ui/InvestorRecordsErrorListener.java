/*
 * Reports a failed investor-records request. It closes the loading dialog, maps the error to a
 * status key and looks up its message, then logs and toasts it. It also calls stopLoading on the
 * list, though only when the error object is non-null.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class InvestorRecordsErrorListener implements Response.ErrorListener {
	final InvestorRecordsActivity activity;

	InvestorRecordsErrorListener(InvestorRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		if (null != error) {
			String state = VolleyErrorHelper.getMessage(error);

			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(InvestorRecordsActivity.TAG, "state:" + state
					+ "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
			activity.listView.stopLoading();
		}
	}
}
