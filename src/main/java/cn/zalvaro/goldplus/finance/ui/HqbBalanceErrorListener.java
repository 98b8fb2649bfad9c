/*
 * Volley error callback for FinanceBuyHqbActivityActivity that closes the loading dialog and maps
 * the error to a status key and text. It logs both, then shows the product info before the toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class HqbBalanceErrorListener implements Response.ErrorListener {
    final FinanceBuyHqbActivityActivity activity;

    HqbBalanceErrorListener(FinanceBuyHqbActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        activity.closeLoadingDialog();

        final String state = VolleyErrorHelper.getMessage(volleyError);

        final String errorMsg = MessageTables.httpStatusMessages().get(state);

        Logger.e(FinanceBuyHqbActivityActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);

        // This also runs on failure, so the product screen is drawn whether the balance request
        // succeeds or not, with investedAmount keeping its earlier value.
        activity.showProductInfo();
        activity.showToast(errorMsg);
    }
}
