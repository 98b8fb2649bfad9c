/*
 * Handles a failed history request: it resets the activity's loading state, turns the Volley error
 * into a status key, looks up that key's display text in the HTTP status message table, then logs
 * the text and shows it as a toast.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class DqbHistoryErrorListener implements Response.ErrorListener {
    final NewMeDQBHistoryActivity activity;

    DqbHistoryErrorListener(NewMeDQBHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog and the list loading state are reset before the null check, so even a null
        // error leaves the screen idle.
        this.activity.closeLoadingDialog();
        this.activity.listView.stopLoading();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(NewMeDQBHistoryActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            this.activity.showToast(errorMsg);
        }
    }
}
