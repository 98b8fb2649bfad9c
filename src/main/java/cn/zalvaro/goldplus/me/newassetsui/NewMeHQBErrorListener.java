/*
 * Reports a failed request on the HQB screen. The loading dialog is closed first. A non-null error
 * is then turned into a message through the status-message table, logged and toasted, and no data
 * is rebound.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 加载数据
 * 
 * 
 */
class NewMeHQBErrorListener implements Response.ErrorListener {
    final NewMeHQBActivity activity;

    NewMeHQBErrorListener(NewMeHQBActivity newMeHQBActivity) {
        activity = newMeHQBActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            // The Volley helper's text is the lookup key, and the table's entry becomes the toast.
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(NewMeHQBActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
