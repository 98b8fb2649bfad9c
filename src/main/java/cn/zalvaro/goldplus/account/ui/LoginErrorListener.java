/*
 * Handles a failed login request. It closes the loading dialog, turns the Volley error into a
 * message key with VolleyErrorHelper, and looks that key up in MessageTables' HTTP status table.
 * The result is logged and shown as a toast.
 */
package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class LoginErrorListener implements Response.ErrorListener {


	final LoginActivity activity;

	LoginErrorListener(LoginActivity outerThis) {

		activity = outerThis;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// Closing the dialog first ensures the spinner disappears however the message lookup turns
		// out.
		activity.closeLoadingDialog();
		String msg = VolleyErrorHelper.getMessage(error);
		String errorMsg = MessageTables.httpStatusMessages().get(msg);

		Logger.e(LoginActivity.TAG,"state:"+msg+"===errorMsg:"+errorMsg);

		activity.showToast(errorMsg);

	}

}
