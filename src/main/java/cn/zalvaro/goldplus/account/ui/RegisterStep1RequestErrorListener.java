/*
 * Handles a failed step-1 registration request: it closes the loading dialog, maps Volley's error
 * text through MessageTables.httpStatusMessages and shows the mapped message as a toast.
 */
package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class RegisterStep1RequestErrorListener implements Response.ErrorListener {


	final RegisterStep1Activity activity;

	RegisterStep1RequestErrorListener(RegisterStep1Activity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();

		String msg = VolleyErrorHelper.getMessage(error);
		// This is a map lookup. When msg has no entry, errorMsg is null, and that null is what
		// gets logged and passed to showToast.
		String errorMsg = MessageTables.httpStatusMessages().get(msg);

		Logger.e(RegisterStep1Activity.TAG, "state:" + msg + "===errorMsg:" + errorMsg);

		activity.showToast(errorMsg);
	}

}
