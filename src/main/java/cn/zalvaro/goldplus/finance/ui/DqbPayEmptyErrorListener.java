/*
 * Volley error callback with an empty handler, so a failed request tied to it leaves
 * FinanceBuyDqbPayActivity and any loading dialog as they were.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DqbPayEmptyErrorListener implements Response.ErrorListener {
    final FinanceBuyDqbPayActivity activity;

    DqbPayEmptyErrorListener(FinanceBuyDqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
