/*
 * Volley error callback with an empty handler, so a failed request tied to it changes nothing on
 * FinanceBuyHqbPayActivity, including any loading dialog.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HqbPayEmptyErrorListener implements Response.ErrorListener {
    final FinanceBuyHqbPayActivity activity;

    HqbPayEmptyErrorListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
