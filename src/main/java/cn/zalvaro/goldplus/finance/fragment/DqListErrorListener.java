/*
 * Volley error callback for a DqListFg: shows a toast looked up in
 * MessageTables.httpStatusMessages() by the error's message, then calls refreshList, which
 * DqListResponseListener also calls after every reply.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class DqListErrorListener implements Response.ErrorListener {

    final DqListFg fragment;

    DqListErrorListener(DqListFg dqListFg) {
        fragment = dqListFg;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.showToast(MessageTables.httpStatusMessages().get(VolleyErrorHelper.getMessage(volleyError)));
        fragment.refreshList();
    }
}
