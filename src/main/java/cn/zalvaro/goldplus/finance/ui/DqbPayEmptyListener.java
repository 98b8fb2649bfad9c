/*
 * Volley success callback that casts the reply to JSONObject and passes it to handleEmptyResponse,
 * which does nothing with it.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
class DqbPayEmptyListener implements Response.Listener {
    final FinanceBuyDqbPayActivity activity;

    DqbPayEmptyListener(FinanceBuyDqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // A reply that is not a JSONObject throws ClassCastException here; a null reply passes
        // through.
        handleEmptyResponse((JSONObject) response);
    }

    public void handleEmptyResponse(JSONObject json) {
    }
}
