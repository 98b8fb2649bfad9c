/*
 * Handles a failed help submission. It closes the loading dialog and, only when an error object is
 * given, maps the Volley error to a key, looks up its text in the shared HTTP status table, logs
 * both and toasts the text.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class HelpSubmitErrorListener implements Response.ErrorListener {

    final MeHelpActivity activity;

    HelpSubmitErrorListener(MeHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeHelpActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
