/*
 * Handles a failed borrow-list request for NewBorrowActivity. It closes the loading dialog and
 * ends the list's loading state, then looks up the error's state in MessageTables and both logs
 * and toasts the text found there.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BorrowErrorListener implements Response.ErrorListener {

    final NewBorrowActivity activity;

    BorrowErrorListener(NewBorrowActivity newBorrowActivity) {
        activity = newBorrowActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // These two steps come before the null check, so even a null error leaves the screen idle
        // rather than stuck loading.
        activity.closeLoadingDialog();

        activity.listView.stopLoading();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(
                    state);
            Logger.e(NewBorrowActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);

        }
    }
}
