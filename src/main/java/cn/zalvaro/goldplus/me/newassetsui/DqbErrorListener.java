/*
 * Error handler for the NewMeDQBActivity list requests. It closes the loading dialog and stops the
 * list's loading. It then turns the Volley error into a status key, finds its text in
 * MessageTables, logs both and toasts the text.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;

import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class DqbErrorListener  implements Response.ErrorListener {
    final NewMeDQBActivity activity;

    DqbErrorListener(NewMeDQBActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        // Called before the null check, so it runs for a null error too.
        activity.listView.stopLoading();
        if (null != error) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(activity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }

    }
}
