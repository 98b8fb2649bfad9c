/*
 * Handles a Volley error by doing nothing, so a failed request closes no dialog and leaves the
 * purchase screen unchanged.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoOpErrorListener implements Response.ErrorListener {
	final FinanceBuyNxbActivityActivity activity;

	NoOpErrorListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity=nxbActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
