/*
 * Handles a failed trade-details request. It closes the loading dialog. Only when an error object
 * is given does it map the error to a key, look up the text in the shared HTTP status table, log
 * and toast the text, and then update the agreement's visibility.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class TradeDetailsErrorListener implements Response.ErrorListener {

    final MeDQBTradeDetails activity;

    TradeDetailsErrorListener(MeDQBTradeDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeDQBTradeDetails.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
            activity.updateAgreementVisibility();
        }
    }
}
