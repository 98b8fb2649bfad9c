/*
 * Error callback for the news detail request. It closes the loading dialog. For a non-null error
 * it looks up the display text for the Volley status in MessageTables, logs state and text, and
 * shows the text as a toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class NewsDetailErrorListener implements Response.ErrorListener {

    final FinanceNewsDetailActivity activity;

    NewsDetailErrorListener(FinanceNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.closeLoadingDialog();
        if (volleyError != null) {
            String state = VolleyErrorHelper.getMessage(volleyError);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(FinanceNewsDetailActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
