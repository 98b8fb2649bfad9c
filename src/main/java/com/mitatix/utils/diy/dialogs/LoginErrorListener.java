/*
 * Volley error callback for LoginDialog. It hides the loading dialog and turns the error into a
 * state string with VolleyErrorHelper. It then looks up the user message for that state in
 * MessageTables, logs both and shows the message as a toast.
 */
package com.mitatix.utils.diy.dialogs;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class LoginErrorListener implements Response.ErrorListener {

    private final LoginDialog dialog;

    LoginErrorListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.dialog.hideLoading();
        String state = VolleyErrorHelper.getMessage(error);
        String errorMsg = MessageTables.httpStatusMessages().get(state);
        Logger.e(LoginDialog.TAG, "state:" + state +
                "===errorMsg:" + errorMsg);
        dialog.showToast(errorMsg);
    }
}
