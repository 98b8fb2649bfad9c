/*
 * Volley error callback for FinanceBuyHqbPayActivity that closes the loading dialog and turns the
 * error into a status key and its text. It logs both under logTag and shows the text as a toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class HqbPayErrorListener implements Response.ErrorListener {
    final FinanceBuyHqbPayActivity activity;

    HqbPayErrorListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.closeLoadingDialog();

        // Unlike DqbPayErrorListener, there is no null check, so the error goes straight to
        // VolleyErrorHelper.
        final String state = VolleyErrorHelper.getMessage(volleyError);

        final String errorMsg = MessageTables.httpStatusMessages().get(state);

        Logger.e(FinanceBuyHqbPayActivity.logTag, "state:" + state + "===errorMsg:" + errorMsg);

        activity.showToast(errorMsg);
    }
}
