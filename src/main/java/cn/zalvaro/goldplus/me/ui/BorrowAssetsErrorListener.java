/*
 * On a failed borrow-assets request, closes the loading dialog and reports the failure to the list
 * view. For a non-null error, it looks up the error's message in
 * MessageTables.httpStatusMessages(), then logs and toasts the result.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BorrowAssetsErrorListener implements Response.ErrorListener {
    final MeBorrowAssetsActivity activity;

    BorrowAssetsErrorListener(MeBorrowAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        // This runs before the null check, so the list view hears of the failure even when error
        // is null.
        activity.listView.onLoadError();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeBorrowAssetsActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
