/*
 * Handles a failed withdrawal records request. It closes the loading dialog, hides the split line
 * and stops the list's loading indicator. For a non-null error it logs and toasts the text that
 * MessageTables.httpStatusMessages() maps the error's message key to.
 */
package cn.zalvaro.goldplus.me.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 提现记录监听器
 */
class MeWithdrawErrorListener implements Response.ErrorListener {

    /**
     * 持有外部类对象的引用
     */
    final MeWithdrawActivity activity;
    
    MeWithdrawErrorListener(MeWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 移除加载对话框
        activity.closeLoadingDialog();
        // The split line and the loading state are reset before the null check, so both change
        // even when error is null.
        activity.splitLine.setVisibility(View.GONE);
        activity.listView.stopLoading();
        
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeWithdrawActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);

            activity.showToast(errorMsg);
        }
    }
}
