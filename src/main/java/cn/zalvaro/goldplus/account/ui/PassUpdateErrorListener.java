/*
 * Volley error callback for the password-update screen. It closes the loading dialog, turns the
 * error into a state key, looks that key up in the shared HTTP status-message table, logs the pair
 * and toasts the message found.
 */
package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class PassUpdateErrorListener implements Response.ErrorListener {
    PassUpdateErrorListener(LoginPassUpdateActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        // Closed first so a failed request never leaves the dialog open.
        this.activity.closeLoadingDialog();
        String state = VolleyErrorHelper.getMessage(error);
        String message = MessageTables.httpStatusMessages().get(state);
        Logger.e(LoginPassUpdateActivity.logTag, "state:" + state + "===errorMsg:" + message);
        this.activity.showToast(message);
    }


    final LoginPassUpdateActivity activity;
}
