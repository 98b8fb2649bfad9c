/*
 * Volley error callback for an HqFrag: hides the progress indicator, shows a toast looked up in
 * MessageTables.httpStatusMessages() by the error's message, then calls updateProfitRate, as
 * HqProductListener does after every reply.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class HqErrorListener implements Response.ErrorListener {

    final HqFrag fragment;

    HqErrorListener(HqFrag hqFrag) {
        fragment = hqFrag;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideProgress();
        fragment.showToast(MessageTables.httpStatusMessages().get(VolleyErrorHelper.getMessage(volleyError)));
        fragment.updateProfitRate();
    }
}
