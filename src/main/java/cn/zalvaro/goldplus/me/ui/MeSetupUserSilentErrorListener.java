/*
 * Handles a failed request on the user setup screen without telling the user. It closes the
 * loading dialog and only logs the error's message key together with the text that
 * MessageTables.httpStatusMessages() maps it to.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class MeSetupUserSilentErrorListener implements Response.ErrorListener {
    /**
     * 持有外部类对象的引用
     */
    final MeSetupUserActivity activity;

    MeSetupUserSilentErrorListener(MeSetupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 移除加载对话框
        activity.closeLoadingDialog();

        String state = VolleyErrorHelper.getMessage(error);
        String errorMsg = MessageTables.httpStatusMessages().get(state);
        Logger.e(MeSetupUserActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
    }
}
