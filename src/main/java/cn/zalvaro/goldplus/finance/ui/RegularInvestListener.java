/*
 * Handles the regular-invest submission response. Result "0" shows a success toast, opens the
 * regular-invest records screen and finishes the current one. Any other result, including a
 * missing one, shows the server message or a generic error.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;

import cn.zalvaro.goldplus.me.ui.MeRegularInvestRecordsActivity;

import com.android.volley.Response;

import org.json.JSONObject;

class RegularInvestListener implements Response.Listener {
	final FinanceRegularInvestActivity activity;

	RegularInvestListener(FinanceRegularInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object resp) {
		this.handleResponse((JSONObject) resp);
	}

	public void handleResponse(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String resultStr = (json.isNull("result") ? "-1" : json
					.getString("result"));
			String message = (json.isNull("message") ? "" : json
					.getString("message"));
			if (resultStr.equals("0")) {
				activity.showToast("定投成功");
				Intent intent = new Intent(activity,
						MeRegularInvestRecordsActivity.class);
				// The records screen is started before this activity finishes, so the user lands
				// on the records screen.
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.showToast(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
