/*
 * Error handler for the product request. It hides loading, looks up the Volley error code in
 * MessageTables.httpStatusMessages and toasts the result. It then refreshes both the sz and cy
 * views so both panels redraw after the failure.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class NxProductErrorListener implements Response.ErrorListener {
    final NxFragTwo fragment;
    NxProductErrorListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        String volleyErrCode = VolleyErrorHelper.getMessage(error);
        String message = MessageTables.httpStatusMessages().get(volleyErrCode);
        fragment.showToast(message);
        fragment.updateSzView();
        fragment.updateCyView();
    }
}
