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
class NewMeNXBErrorListener implements Response.ErrorListener {
    final NewMeNXBActivity activity;

    NewMeNXBErrorListener(NewMeNXBActivity newMeNXBActivity) {
        activity = newMeNXBActivity;
    }

    /**
     * Closes the dialog first, even for a null error, then shows the looked-up message.
     * refreshAdapter is called to stop loading and notify the adapter.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        activity.refreshAdapter();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(NewMeNXBActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
