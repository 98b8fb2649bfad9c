/*
 * Error callback for the investor-records list. It always closes the loading dialog first. For a
 * non-null error it logs the mapped status text, shows it as a toast and ends the list's loading
 * state.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class HqbInvestorRecordsErrorListener implements Response.ErrorListener {

    final FinanceHqbInvestorRecordsActivity activity;

    HqbInvestorRecordsErrorListener(FinanceHqbInvestorRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.closeLoadingDialog();
        // stopLoading sits inside this check, so it runs only when an error object is passed.
        if (volleyError != null) {
            String state = VolleyErrorHelper.getMessage(volleyError);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(FinanceHqbInvestorRecordsActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
            activity.listView.stopLoading();
        }
    }
}
