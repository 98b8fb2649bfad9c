package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 加载数据
 *
 */
class NewMeHQBRecordErrorListener implements Response.ErrorListener {
    final NewMeHQBRecordActivity activity;

    NewMeHQBRecordErrorListener(NewMeHQBRecordActivity newMeHQBRecordActivity) {
        activity = newMeHQBRecordActivity;
    }

    /**
     * Closes the dialog even when error is null. updateAdapter is called to stop loading and
     * notify the adapter; the list and paging state are left as they were.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        activity.updateAdapter();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(NewMeHQBRecordActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
