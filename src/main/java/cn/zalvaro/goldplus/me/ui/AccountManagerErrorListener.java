/*
 * Handles a failed account-manager request. It closes the activity's loading dialog. When an error
 * object is given, it turns the Volley error into a message key, looks up the display text in the
 * shared HTTP status table, logs the key and text, and shows the text as a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class AccountManagerErrorListener implements Response.ErrorListener {

    final MeAccountManagerActivity activity;

    AccountManagerErrorListener(MeAccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeAccountManagerActivity.tag, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
