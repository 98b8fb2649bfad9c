/*
 * Handles the JSON reply to a bank-card add request. On success it broadcasts the bind change,
 * marks the saved user as card-bound with identity B001, opens MeAuthenticationResultActivity and
 * finishes MeBankAddActivity; otherwise it shows an error.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zalvaro.goldplus.account.bean.User;

import com.android.volley.Response;
import com.mitatix.utils.broadcast.MyBroadcast;

import org.json.JSONObject;

class BankAddResponseListener implements Response.Listener<JSONObject> {

	final MeBankAddActivity activity;

	BankAddResponseListener(MeBankAddActivity meBankAddActivity) {
		this.activity = meBankAddActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject jsonResult) {
		activity.closeLoadingDialog();
		try {
			if (jsonResult == null) {
				activity.showToast("服务器未返回数据.");
			} else {
				String result = jsonResult.isNull("result") ? "服务器无响应"
						: jsonResult.getString("result");
				String msg = jsonResult.isNull("message") ? "" : jsonResult
						.getString("message");
				// Only the exact string "0" counts as success. A missing result becomes the
				// no-response text, which also fails here, and an empty message falls back to a
				// generic system-error text.
				if (!result.equals("0")) {
					activity.showError(msg.equals("") ? "系统错误" : msg);
					return;
				}
				if (!TextUtils.isEmpty(msg))
					activity.showToast(msg);
				MyBroadcast.sendMeBankBindChangeBroadcast(activity);
				User mUser = activity.prefs.getUser();
				mUser.setBindCard("1");
				mUser.setAuthIdentity("B001");
				activity.prefs.saveUser(mUser);

				Intent intent = new Intent(activity,
						MeAuthenticationResultActivity.class);
				intent.putExtra("Flag", activity.flag);
				// The Flag extra is always put, even when null; the amount and serialized bean are
				// added only when a flag exists.
				if (activity.flag != null) {
					intent.putExtra("activeAmount", activity.activeAmount);
					Bundle bundle = new Bundle();
					bundle.putSerializable("bean",activity. bean);
					intent.putExtras(bundle);
				}
				activity.startActivity(intent);

				activity.finish();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
