/*
 * On a failed red-bag request, closes the loading dialog and reports the failure to the list view.
 * For a non-null error, it maps the error's message through MessageTables.httpStatusMessages(),
 * then logs and toasts it.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class CanuseRedbagErrorListener implements Response.ErrorListener {
    final MeCanuseRedbag redbag;

    CanuseRedbagErrorListener(MeCanuseRedbag redbag) {
        this.redbag = redbag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        redbag.closeLoadingDialog();
        // This is called before the null check, so the list hears of the failure even without an
        // error object.
        redbag.listView.onLoadError();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);
            Logger.e(MeCanuseRedbag.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            redbag.showToast(errorMsg);
        }
    }
}
