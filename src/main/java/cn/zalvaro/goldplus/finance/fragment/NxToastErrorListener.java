/*
 * Error handler that hides loading and toasts the message MessageTables maps to the Volley error
 * code. Unlike NxProductErrorListener, it does not refresh any view.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class NxToastErrorListener implements Response.ErrorListener {
    final NxFragTwo fragment;
    NxToastErrorListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        String volleyErrCode = VolleyErrorHelper.getMessage(error);
        String message = MessageTables.httpStatusMessages().get(volleyErrCode);
        fragment.showToast(message);
    }
}
