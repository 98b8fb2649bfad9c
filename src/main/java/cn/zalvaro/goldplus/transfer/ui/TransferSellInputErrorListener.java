/*
 * Reports a failed request from the sell input dialog. The Volley error is turned into a status
 * key, and the matching text from the shared status-message table is logged under the dialog's tag
 * and shown through the dialog's toast.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class TransferSellInputErrorListener implements Response.ErrorListener{

	final TransferSellInputDialog dialog;

	TransferSellInputErrorListener(final TransferSellInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		// When the error object is null, the method does nothing.
		if (error != null) {
			String state = VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(TransferSellInputDialog.TAG, "state:" + state + "===" + "errorMsg:" + errorMsg);
			dialog.showToast(errorMsg);
		}
	}
}
