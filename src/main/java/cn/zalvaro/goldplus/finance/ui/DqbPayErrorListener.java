/*
 * Volley error callback for FinanceBuyDqbPayActivity that closes the loading dialog. It turns the
 * error into a status key through VolleyErrorHelper, looks up that key's text, logs both and shows
 * the text as a toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class DqbPayErrorListener implements Response.ErrorListener {
    final FinanceBuyDqbPayActivity activity;

    DqbPayErrorListener(FinanceBuyDqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.closeLoadingDialog();
        // The dialog is closed even when the error is null; only the lookup, the log and the toast
        // are skipped.
        if (volleyError != null) {

            final String state = VolleyErrorHelper.getMessage(volleyError);

            final String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(FinanceBuyDqbPayActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);

            activity.showToast(errorMsg);
        }
    }
}
