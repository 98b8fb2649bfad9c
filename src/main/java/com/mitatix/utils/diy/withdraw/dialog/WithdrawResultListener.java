package com.mitatix.utils.diy.withdraw.dialog;

import com.android.volley.Response;

import org.json.JSONObject;

/** The answer to the withdrawal itself. */
class WithdrawResultListener implements Response.Listener<JSONObject> {

	private final WithdrawDialog dialog;

	WithdrawResultListener(WithdrawDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject response) {
		String failure = WithdrawDialog.failure(response);
		if (failure != null) {
			dialog.showToast(failure);
		} else {
			dialog.onWithdrawn();
		}
	}
}
