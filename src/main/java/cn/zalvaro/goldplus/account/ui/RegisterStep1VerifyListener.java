/*
 * Checks the reply to registration step 1. On result "0", the randCode sent back by the server is
 * compared with the code typed into codeEdt, and only a match moves on to step 2. Every other
 * outcome shows a message and stays on step 1.
 */
package cn.zalvaro.goldplus.account.ui;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class RegisterStep1VerifyListener implements Response.Listener<JSONObject> {


	final RegisterStep1Activity activity;

	RegisterStep1VerifyListener(RegisterStep1Activity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {

		activity.closeLoadingDialog();

		try {

			if (response == null) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			// A missing result counts as "-1", which takes the error branch with the server
			// message or 系统错误.
			String result = response.isNull("result") ? "-1"
					: response.getString("result");
			String message = response.isNull("message") ? "" : response
					.getString("message");

			if (result.equals("-1")) {
				activity.onShowMessage(message.equals("") ? "系统错误" : message);
			} else if (result.equals("0")) {

				if (!TextUtils.isEmpty(message)) {

				}

				String rand = response.isNull("randCode") ? "" : response
						.getString("randCode");

				if (rand.equals(activity.codeEdt.getText().toString())) {
					activity.goToStep2();
				} else {
					activity.onShowMessage("请输入正确的验证码");
				}

			} else {
				activity.onShowMessage(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {

			// JSON type errors are printed and dropped; the loading dialog was already closed
			// before the try.
			e.printStackTrace();

		}

	}

}
