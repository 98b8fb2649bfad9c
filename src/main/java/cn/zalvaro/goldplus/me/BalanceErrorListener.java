/*
 * Reports a failed request back to MeMainActivity: it closes the loading dialog, maps the Volley
 * error to a status key, looks up that key's message text, logs both, and shows the text as a
 * toast.
 */
package cn.zalvaro.goldplus.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class BalanceErrorListener implements Response.ErrorListener {

    final MeMainActivity activity;
    BalanceErrorListener(MeMainActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Done before the null check, so even a null error clears the dialog.
        activity.closeLoadingDialog();
        if (null == error)
            return;
        String state = VolleyErrorHelper.getMessage(error);
        String errorMsg = MessageTables.httpStatusMessages().get(state);
        Logger.e(MeMainActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
        activity.showToast(errorMsg);
    }
}
