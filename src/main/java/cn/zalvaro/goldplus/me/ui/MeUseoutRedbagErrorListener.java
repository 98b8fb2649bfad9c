/*
 * Handles a failed Redbag records request. It closes the loading dialog and stops the list's
 * loading indicator. For a non-null error it logs and toasts the text that
 * MessageTables.httpStatusMessages() maps the error's message key to.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class MeUseoutRedbagErrorListener implements Response.ErrorListener {
    /**
     * 持有外部类对象的引用
     */
    final MeUseoutRedbagActivity activity;

    MeUseoutRedbagErrorListener(MeUseoutRedbagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 移除加载对话框
        activity.closeLoadingDialog();

        // stopLoading runs before the null check, so the refresh or load-more state ends even when
        // error is null.
        activity.listView.stopLoading();
        
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeUseoutRedbagActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);

            activity.showToast(errorMsg);
        }
    }
}
