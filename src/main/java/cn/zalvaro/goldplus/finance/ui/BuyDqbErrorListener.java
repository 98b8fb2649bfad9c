/*
 * Handles a failed request on the DQB purchase screen. It closes the loading dialog and maps the
 * Volley error to a status key. It then looks up that key's display text in MessageTables, logs
 * both, redraws the product view and shows the text as a toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BuyDqbErrorListener implements Response.ErrorListener {

    final FinanceBuyDqbActivityActivity activity;

    BuyDqbErrorListener(FinanceBuyDqbActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.closeLoadingDialog();
        String state = VolleyErrorHelper.getMessage(volleyError);
        String errorMsg = MessageTables.httpStatusMessages().get(state);
        Logger.e(FinanceBuyDqbActivityActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
        activity.refreshProductView();
        activity.showToast(errorMsg);
    }
}
