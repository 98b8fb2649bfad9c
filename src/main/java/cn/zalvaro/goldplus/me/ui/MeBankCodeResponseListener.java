/*
 * Loads the bank list for the add-bank screen. After closing the loading dialog, it appends one
 * MeBankCode per banklist entry to activity.bankCodes. A null response, a missing banklist or a
 * parse error ends without a toast.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.me.bean.MeBankCode;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class MeBankCodeResponseListener implements Response.Listener<JSONObject> {
	private final MeBankAddActivity activity;

	MeBankCodeResponseListener(MeBankAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response_json) {
		handleResponse(response_json);
	}

	public void handleResponse(JSONObject json) {
		activity.closeLoadingDialog();
		if (null == json) {
			return;
		}
		try {
			String result = json.isNull("result") ? "-1" : json
					.getString("result");
			String message = json.isNull("message") ? "" : json
					.getString("message");
			if (result.equals("0")) {
				JSONArray items = json.isNull("banklist") ? null : json
						.getJSONArray("banklist");
				if (null == items) {
					return;
				}
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					MeBankCode ban=new MeBankCode();
			    	 // Null id or name fields become empty text instead of causing the entry to be
			    	 // skipped.
			    	 ban.setId(item.isNull("id") ? "": item.getString("id"));
			    	 ban.setName(item.isNull("name") ? "": item.getString("name") );
					activity.bankCodes.add(ban);

				}

			} else if (!result.equals("-1")) {
				// Only results other than "0" and "-1" show a toast, so "-1", including a missing
				// result, fails silently.
				activity.showToast(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

	}
}
