/*
 * Handles a failed registration request. It closes the loading dialog and maps the Volley error
 * through MessageTables' HTTP status table. It then opens RegisterStep1Activity, logs the key and
 * mapped text, and shows the text as a toast.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class RegisterStep2ErrorListener implements Response.ErrorListener {




	final RegisterStep2Activity activity;

	RegisterStep2ErrorListener(RegisterStep2Activity outerThis) {

		activity = outerThis;
	}
	@Override
	public void onErrorResponse(VolleyError error) {

		activity.closeLoadingDialog();

		String msg = VolleyErrorHelper.getMessage(error);

		String errorMsg = MessageTables.httpStatusMessages().get(msg);

		// RegisterStep2Activity is not finished here, so it stays in the back stack under the new
		// step one.
		Intent i = new Intent(activity, RegisterStep1Activity.class);
		activity.startActivity(i);

		Logger.e(RegisterStep2Activity.TAG,"state:"+msg+"===errorMsg:"+errorMsg);

		activity.showToast(errorMsg);

	}

}
