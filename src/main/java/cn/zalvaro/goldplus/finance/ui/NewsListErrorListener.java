/*
 * Error callback for the news list. It closes the loading dialog and ends the list's loading state
 * on every call. For a non-null error it also logs the mapped status text and shows it as a toast.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class NewsListErrorListener implements Response.ErrorListener {

    final FinanceNewsCenterActivity activity;

    NewsListErrorListener(FinanceNewsCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.closeLoadingDialog();
        // stopLoading runs before the null check, so the list leaves its loading state even when
        // no error object is passed.
        activity.listView.stopLoading();
        if (volleyError != null) {
            String state = VolleyErrorHelper.getMessage(volleyError);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(FinanceNewsCenterActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
