/*
 * Error handler for SzFrag's product request. It hides loading and toasts the message
 * MessageTables maps to the Volley error code. It then calls updateView so the panel redraws with
 * the data it already had.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class SzProductErrorListener implements Response.ErrorListener {
    final SzFrag fragment;
    SzProductErrorListener(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        String volleyErrCode = VolleyErrorHelper.getMessage(error);
        String message = MessageTables.httpStatusMessages().get(volleyErrCode);
        fragment.showToast(message);
        fragment.updateView();
    }
}
