/*
 * Parses the registration reply for RegisterStep2Activity. Missing "result" reads as "-1" and
 * missing "message" as "". Result "0" with a "User" object saves the user, login state, username
 * and mobile, and resets the gesture data. It then moves on to GesturePassCreateActivity. Other
 * outcomes go to onShowMessage, with "系统错误" or "注册失败" as fallbacks. Exceptions are only printed.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.Intent;
import android.text.TextUtils;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.account.bean.User;
import com.mitatix.utils.api.JsonBeanMapper;

import com.android.volley.Response;

import org.json.JSONObject;

class RegisterStep2ResponseListener implements Response.Listener {


	final RegisterStep2Activity activity;

	RegisterStep2ResponseListener(RegisterStep2Activity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		handleResponse(json);
	}

	public void handleResponse(JSONObject response) {

		// Runs before any check, so the loading dialog closes even for an empty reply.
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

			if (result.equals("-1")) {
				activity.onShowMessage(message.equals("") ? "系统错误" : message);
			} else if (result.equals("0")) {

				if (!TextUtils.isEmpty(message)) {

				}

				// user

				JSONObject user = response.isNull("User") ? null : response
						.getJSONObject("User");

				if (user == null) {
					activity.onShowMessage("注册失败");
				} else {

					User u = JsonBeanMapper.parseUser(user);

					// Unlike login, no password is stored here; only the user, login state,
					// username and mobile are saved.
					activity.prefs.saveUser(u);
					activity.prefs.saveLoginState(true);
					activity.prefs.saveUsername(u.getUsername());
					activity.prefs.saveMobile(u.getMobilePhoneNumber());
					// 重置 account数据
					MyApplication.getInstance().getLockPatternUtils().reset();

					Intent intent = new Intent(activity,
							GesturePassCreateActivity.class);
					// CLEAR_TOP drops activities above an existing GesturePassCreateActivity in
					// the task, and finishing this screen keeps it from returning under back.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();

				}
			} else {
				activity.onShowMessage(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

}
