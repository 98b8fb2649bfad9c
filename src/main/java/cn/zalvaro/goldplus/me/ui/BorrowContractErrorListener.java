/*
 * Handles a failed borrow-contract request. It closes the loading dialog and, when a VolleyError
 * is given, maps its message through MessageTables.httpStatusMessages(), then logs and toasts the
 * looked-up text.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BorrowContractErrorListener implements Response.ErrorListener {
    final MeBorrowContractActivity activity;

    BorrowContractErrorListener(MeBorrowContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        // With a null error nothing is logged or shown; only the dialog has been closed.
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeBorrowContractActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
