/*
 * Handles a failed history-list request for NewMeNXBHistoryActivity. It closes the loading dialog,
 * ends the list's refresh or load-more state, and logs and toasts the MessageTables text for the
 * error's state.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class HistoryErrorListener implements Response.ErrorListener {
    final NewMeNXBHistoryActivity activity;

    HistoryErrorListener(NewMeNXBHistoryActivity newMeNXBHistoryActivity) {
        activity = newMeNXBHistoryActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 关闭进度对话框
        activity.closeLoadingDialog();
        // This runs before the null check, so the list leaves its loading state even when the
        // error is null.
        activity.listView.stopLoading();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(
                    state);
            Logger.e(NewMeNXBHistoryActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
