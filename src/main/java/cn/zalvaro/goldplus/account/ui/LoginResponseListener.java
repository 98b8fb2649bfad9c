/*
 * Parses the login reply from the server and updates LoginActivity. A missing "result" is read as
 * "-1" and a missing "message" as "". Result "0" with a "User" object stores the account in prefs,
 * resets the gesture data and calls onLoginSuccess. Other codes surface the message, falling back
 * to "系统错误". Any exception is only printed, so a malformed reply leaves the screen without
 * feedback beyond the closed dialog.
 */
package cn.zalvaro.goldplus.account.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.account.bean.User;
import com.mitatix.utils.api.JsonBeanMapper;

import com.android.volley.Response;

import org.json.JSONObject;

class LoginResponseListener implements Response.Listener {

	final LoginActivity activity;

	LoginResponseListener(LoginActivity outerThis) {

		activity = outerThis;
	}
	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		handleResponse(json);

	}

	public void handleResponse(JSONObject response) {

		// Runs before the null check, so the loading dialog closes even when no data arrived.
		activity.closeLoadingDialog();
		try {
			if (response == null) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String result = response.isNull("result") ? "-1"
					: response.getString("result");
			String message = response.isNull("message") ? "" : response
					.getString("message");

			// This is a separate if, so after the confirm dialog the chain below still runs and
			// the final else also shows the message.
			if(result.equals("-30")){
				activity.showConfirmDialog(message);
			}

			if (result.equals("-1")) {
				activity.showError(message.equals("") ? "系统错误" : message);
			} else if (result.equals("0")) {

				if (!TextUtils.isEmpty(message)) {
					activity.showToast(message);
				}



				//  user
				JSONObject user = response.isNull("User") ? null : response
						.getJSONObject("User");

				if (user == null) {
					activity.showError("登录失败");
				}else{

					 User u = JsonBeanMapper.parseUser(user);

					 // The password saved is whatever is currently in the edit field, not a value
					 // from the reply.
					 String password = activity.passwordEdit.getText().toString();

					activity.prefs.saveUser(u);
					activity.prefs.saveLoginState(true);
					activity.prefs.savePassword(password);
					activity.prefs.saveUsername(u.getUsername());
					activity.prefs.saveMobile(u.getMobilePhoneNumber());
					// 重置 account数据
					MyApplication.getInstance().getLockPatternUtils().reset();

					activity.onLoginSuccess();
				}
			} else {
				activity.showError(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
