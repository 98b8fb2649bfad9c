/*
 * Parses the transaction list reply. A result of "0" sets the activity's appId and appends one
 * ContractDetail per items entry to activity.records. A result of "-1", or any other result, shows
 * the server message or a default text instead. Every path, even one where a JSON getter throws,
 * ends in refreshAdapter through the finally block.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

final class TransactionListResponseListener implements Response.Listener<JSONObject> {
	final TransactionListActivity activity;
	TransactionListResponseListener(TransactionListActivity activity) {
		this.activity = activity;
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
			// A missing result becomes a display text that equals neither "-1" nor "0", so it
			// reaches the last branch, which toasts the message or the default.
			String res = response.isNull("result") ? "服务器无响应" : response
					.getString("result");
			String msg = response.isNull("message") ? "" : response
					.getString("message");
			if (res.equals("-1")) {
				res = msg.equals("") ? "系统错误" : msg;
				activity.showToast(res);
				return;
			} else if (res.equals("0")) {
				activity.appId = response.isNull("attorn") ? "" : response.getString("attorn");
				JSONArray datas = response.isNull("items") ? null : response
						.getJSONArray("items");
				if (datas == null) {
					activity.showToast("服务器未返回数据.");
					return;
				}
				// Entries are added to activity.records with add; nothing here clears the list
				// first.
				for (int i = 0; i < datas.length(); i++) {
					JSONObject object = datas.getJSONObject(i);
					ContractDetail detail = new ContractDetail();
					// JSON appName goes into the attorn-receive flag and appId into appName; the
					// item click listener reads them back under those same JSON keys.
					detail.setAttornReceiveFlag(object.isNull("appName") ? "" : object.getString("appName"));
					detail.setStatus(object.isNull("biddingResult") ? "" : object.getString("biddingResult"));
					detail.setAppName(object.isNull("appId") ? "" : object.getString("appId"));
					activity.records.add(detail);
				}
			} else {
				res = msg.equals("") ? "系统错误" : msg;
				activity.showToast(res);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.refreshAdapter();
		}
	}
}
