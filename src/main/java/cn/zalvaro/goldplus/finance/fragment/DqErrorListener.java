/*
 * Volley error callback for a DqFrag: hides the loading indicator, shows a toast looked up in
 * MessageTables.httpStatusMessages() by the error's message, then calls refreshProductInfo, the
 * same call DqProductListener makes in its finally block.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class DqErrorListener implements Response.ErrorListener {

    final DqFrag fragment;

    DqErrorListener(DqFrag dqFrag) {
        fragment = dqFrag;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        fragment.showToast(MessageTables.httpStatusMessages().get(VolleyErrorHelper.getMessage(volleyError)));
        fragment.refreshProductInfo();
    }
}
