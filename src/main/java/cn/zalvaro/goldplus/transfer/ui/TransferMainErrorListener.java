/*
 * Handles a failed list request on the transfer main screen. It first closes the loading dialog
 * and stops the list view's loading state. Then, for a non-null error, it logs the status key and
 * toasts the matching text from the shared message table.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class TransferMainErrorListener implements Response.ErrorListener{

	final TransferMainActivity activity;

	TransferMainErrorListener(final TransferMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		// These two calls run before the null check, so the screen leaves its loading state even
		// when no error object arrives.
		activity.closeLoadingDialog();//结束显示等待对话框
		activity.listView.stopLoading();
		if (error != null) {
			String state = VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(TransferMainActivity.TAG, "state:" + state + "===" + "errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
