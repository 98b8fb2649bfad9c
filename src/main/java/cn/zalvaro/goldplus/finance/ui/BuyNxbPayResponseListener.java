/*
 * Success callback for the NXB pay request. onResponse forwards to handleResponse, whose body is
 * empty, so the reply is received but no view or field is updated.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class BuyNxbPayResponseListener implements Response.Listener<JSONObject> {

    final FinanceBuyNxbPayActivity activity;

    BuyNxbPayResponseListener(FinanceBuyNxbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
    }
}
