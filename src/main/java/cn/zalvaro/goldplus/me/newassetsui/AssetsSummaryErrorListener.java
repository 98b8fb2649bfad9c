/*
 * Volley error handler for the account summary request. It closes the loading dialog and maps the
 * error to a status key with VolleyErrorHelper. Then it looks that key up in MessageTables' HTTP
 * status messages, logs the pair and shows the text.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;

import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class AssetsSummaryErrorListener implements Response.ErrorListener {
    final NewMeAssetsActivity activity;

    AssetsSummaryErrorListener(NewMeAssetsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Placed ahead of the null check, so a null error still closes the dialog.
        activity.closeLoadingDialog();
        if (null != error) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(activity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
