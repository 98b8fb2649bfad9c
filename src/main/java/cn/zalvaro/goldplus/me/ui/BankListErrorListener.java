/*
 * Turns a failed bank-list request into a toast. The text from VolleyErrorHelper.getMessage is
 * used as a key into MessageTables.httpStatusMessages(), and the looked-up message is logged and
 * shown.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BankListErrorListener implements Response.ErrorListener {
    final MeBankListActivity activity;

    BankListErrorListener(MeBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        String state = VolleyErrorHelper.getMessage(error);
        String errorMsg = MessageTables.httpStatusMessages().get(state);
        Logger.e(MeBankListActivity.LOG_TAG, "state:" + state + "===errorMsg:" + errorMsg);
        activity.showToast(errorMsg);
    }
}
