/*
 * Handles a failed request for the trade details of an expanded exit group. On every call it
 * closes the loading dialog, hides splitView and stops the list's loading state. Only when an
 * error object is present does it map the error through the shared HTTP status table, log the key
 * and text, and toast the text.
 */
package cn.zalvaro.goldplus.me.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class ExitTradeListErrorListener implements Response.ErrorListener {

    final MeExitActivity activity;

    ExitTradeListErrorListener(MeExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        activity.splitView.setVisibility(View.GONE);
        activity.listView.stopLoading();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeExitActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
