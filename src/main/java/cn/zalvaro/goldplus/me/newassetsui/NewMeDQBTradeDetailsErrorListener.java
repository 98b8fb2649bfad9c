/*
 * Handles a failed network request for the trade-details screen. It closes the loading dialog. For
 * a non-null error it logs and toasts a looked-up message, then rebinds the screen's data.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 加载数据
 *
 */
class NewMeDQBTradeDetailsErrorListener implements Response.ErrorListener {
    final NewMeDQBTradeDetails details;

    NewMeDQBTradeDetailsErrorListener(NewMeDQBTradeDetails newMeDQBTradeDetails) {
        details = newMeDQBTradeDetails;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed before the null check, so it is dismissed even when no error object
        // arrives. bindData runs only for a non-null error.
        details.closeLoadingDialog();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(NewMeDQBTradeDetails.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            details.showToast(errorMsg);
            details.bindData();
        }
    }
}
