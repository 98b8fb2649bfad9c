/*
 * Receives a JSON reply and passes it to handleBalance, whose body is empty, so the reply changes
 * nothing on the purchase activity.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class NoOpResponseListener implements Response.Listener<JSONObject> {
	final FinanceBuyNxbActivityActivity activity;

	NoOpResponseListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity=nxbActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleBalance(response);

	}

	public void handleBalance(JSONObject response) {

	}

}
