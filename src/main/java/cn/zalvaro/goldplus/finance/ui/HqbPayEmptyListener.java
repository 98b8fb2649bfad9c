/*
 * Volley success callback that casts the reply to JSONObject and passes it to handleEmptyResponse,
 * whose body is empty.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
class HqbPayEmptyListener implements Response.Listener {
    final FinanceBuyHqbPayActivity activity;

    HqbPayEmptyListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // A reply that is not a JSONObject throws ClassCastException here; a null reply passes
        // through.
        final JSONObject data = (JSONObject) response;
        handleEmptyResponse(data);
    }

    public void handleEmptyResponse(JSONObject data) {
    }
}
