/*
 * Handles a failed request on the transfer buy screen. It closes the loading dialog and stops the
 * list's loading state even when error is null. For a non-null error, it logs and toasts the text
 * that MessageTables maps to the string VolleyErrorHelper returns.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class TransferShzBuyUpErrorListener implements Response.ErrorListener {

    final TransferShzBuyUpActivity activity;

    TransferShzBuyUpErrorListener(TransferShzBuyUpActivity owner) {
        activity = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        activity.listView.stopLoading();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            // Map.get gives null for a state string with no entry, and that null is logged and
            // passed to showToast unchanged.
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(TransferShzBuyUpActivity.logTag, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
