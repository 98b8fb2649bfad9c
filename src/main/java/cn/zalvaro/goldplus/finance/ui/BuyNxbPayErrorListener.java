/*
 * Error callback for the NXB pay request. Its body is empty, so a failed request changes nothing
 * on screen.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BuyNxbPayErrorListener implements Response.ErrorListener {

    final FinanceBuyNxbPayActivity activity;

    BuyNxbPayErrorListener(FinanceBuyNxbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
