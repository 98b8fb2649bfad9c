package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class ContractDetailsBuyErrorListener implements Response.ErrorListener {
    final ContractDetailsBuyActivity activity;

    ContractDetailsBuyErrorListener(ContractDetailsBuyActivity owner) {
        activity = owner;
    }

    /**
     * Closes the loading dialog and, through updateAdapter, pull-to-refresh even when error is
     * null. The toast text is looked up by the string VolleyErrorHelper returns.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        activity.updateAdapter();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(ContractDetailsBuyActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
