package com.mitatix.utils.diy.withdraw.dialog;

import com.android.volley.Response;

import org.json.JSONObject;

/** The answer to sending the withdrawal's SMS code. */
class WithdrawCodeListener implements Response.Listener<JSONObject> {

	private final WithdrawDialog dialog;

	WithdrawCodeListener(WithdrawDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject response) {
		String failure = WithdrawDialog.failure(response);
		if (failure != null) {
			dialog.showToast(failure);
		} else {
			dialog.showToast("验证码已发送至您的手机");
		}
	}
}
