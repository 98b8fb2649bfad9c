/*
 * On a failed request for MeDQBAssetsDetailsActivity, closes the loading dialog and tells the list
 * view the load failed. For a non-null error, it maps the error's message through
 * MessageTables.httpStatusMessages(), then logs and toasts it.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class DqbAssetsErrorListener implements Response.ErrorListener {
    final MeDQBAssetsDetailsActivity activity;

    DqbAssetsErrorListener(MeDQBAssetsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        // Called before the null check, so the list view learns of the failure even when error is
        // null.
        activity.listView.onLoadError();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeDQBAssetsDetailsActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
