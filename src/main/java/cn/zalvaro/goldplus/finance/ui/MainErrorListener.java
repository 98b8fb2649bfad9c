/*
 * Error callback for FinanceMainActivity's requests. Its body is empty, so a failure changes
 * nothing on screen.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener implements Response.ErrorListener {

    final FinanceMainActivity activity;

    MainErrorListener(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
