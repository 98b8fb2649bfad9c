/*
 * Error callback shared by both activity requests; it ignores every error, so a failed request
 * leaves the screen as it was.
 */
package cn.zalvaro.goldplus.finance;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {
    final FinanceMainActivityTwo activity;

    EmptyErrorListener(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
