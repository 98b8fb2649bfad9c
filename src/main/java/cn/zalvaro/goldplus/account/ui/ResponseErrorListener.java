/*
 * Handles a failed network request for the activity. It closes the loading dialog, turns the
 * Volley error into a key and looks that key up in the shared HTTP message table. It then logs
 * both and toasts the looked-up text.
 */
package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class ResponseErrorListener implements Response.ErrorListener {

    final LoginPassFindStep1Activity activity;

    ResponseErrorListener(LoginPassFindStep1Activity owner) {
        this.activity = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        // The helper's message string is used as the lookup key on the next line.
        String state = VolleyErrorHelper.getMessage(error);
        String errorMsg = MessageTables.httpStatusMessages().get(state);
        Logger.e(LoginPassFindStep1Activity.logTag, "state:" + state + "===errorMsg:" + errorMsg);
        activity.showToast(errorMsg);
    }

}
