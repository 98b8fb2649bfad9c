/*
 * Reports a failed network request on the user setup screen. It closes the loading dialog and, for
 * a non-null error, looks up the error's message key in MessageTables.httpStatusMessages(), logs
 * it and shows the mapped text as a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class MeSetupUserErrorToastListener implements Response.ErrorListener {
    /**
     * 持有外部类对象的引用
     */
    final MeSetupUserActivity activity;

    MeSetupUserErrorToastListener(MeSetupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 移除加载对话框
        activity.closeLoadingDialog();

        // A null error only closes the loading dialog, with no log and no toast.
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeSetupUserActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);

            activity.showToast(errorMsg);
        }
    }
}
