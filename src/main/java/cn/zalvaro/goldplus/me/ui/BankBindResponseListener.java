/*
 * Handles the JSON reply to a bank-card bind request: it closes the loading dialog and treats a
 * negative numeric result as failure. Otherwise it shows any message, broadcasts the bind change,
 * saves the user as card-bound and calls the activity's goNext.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.account.bean.User;

import com.android.volley.Response;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class BankBindResponseListener implements Response.Listener<JSONObject> {

	final MeBankAddActivity activity;

	BankBindResponseListener(MeBankAddActivity meBankAddActivity) {
		this.activity = meBankAddActivity;
	}

	@Override
	public void onResponse(JSONObject reponse) {
		handleResponse(reponse);
	}

	public void handleResponse(JSONObject jsonResult) {
		activity.closeLoadingDialog();
		try {
			if (jsonResult == null) {
				activity.showToast("服务器未返回数据.");
			} else {
				// A missing result is read as "-1", so it fails the check below. Zero and any
				// positive value pass, unlike the add handler, which needs exactly "0".
				String result0 = jsonResult.isNull("result") ? "-1" : jsonResult
						.getString("result");
				int result = NumberUtils.toInt(result0);
				String msg = jsonResult.isNull("message") ? "" : jsonResult
						.getString("message");
				if (result < 0) {
					activity.showError(msg.equals("") ? "系统错误" : msg);
					return;
				}
				if (!TextUtils.isEmpty(msg))
					activity.showToast(msg);
				MyBroadcast.sendMeBankBindChangeBroadcast(activity);
				User user = activity.prefs.getUser();
				user.setBindCard("1");
				activity.prefs.saveUser(user);
				activity.goNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
