/*
 * Handles a failed request for regular invest records. It closes the loading dialog and, for a
 * non-null error, logs and toasts the text that MessageTables.httpStatusMessages() maps the
 * error's message key to.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 加载定期投资数据监听器
 */
class RegularInvestRecordsErrorListener implements Response.ErrorListener {
    /**
     * 持有外部类对象的引用
     */
    final MeRegularInvestRecordsActivity activity;

    RegularInvestRecordsErrorListener(MeRegularInvestRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 移除加载对话框
        activity.closeLoadingDialog();

        // A null error only closes the loading dialog.
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeRegularInvestRecordsActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
