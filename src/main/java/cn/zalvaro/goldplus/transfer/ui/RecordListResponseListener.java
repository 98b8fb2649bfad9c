/*
 * Fills TradeRecordListActivity.records with ContractDetail rows from the reply's items array. The
 * loading dialog closes before any parsing. refreshAdapter runs from finally, even after a non-"0"
 * result, which only toasts the message or a fixed fallback.
 */
package cn.zalvaro.goldplus.transfer.ui;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the market's products in the record filter popup and always refreshes its adapter.
 */
final class RecordListResponseListener implements Response.Listener<JSONObject> {
	final TradeRecordListActivity activity;

	RecordListResponseListener(TradeRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.closeLoadingDialog();
		try {
			// A null or absent result is read as "-1", a failure.
			String result = response.isNull("result") ? "-1" : response.getString("result");
			String message = response.isNull("message") ? "" : response.getString("message");
			if (!result.equals("0")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}
			// Rows are appended and never replaced here, so a second reply adds duplicates unless
			// records is cleared first.
			JSONArray items = response.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				ContractDetail detail = new ContractDetail();
				// Stored under the names TradeTitleAdapter and TradeRecordItemClickListener read:
				// appName as attornReceiveFlag, biddingResult as status, appId as appName.
				detail.setAttornReceiveFlag(item.optString("appName"));
				detail.setStatus(item.optString("biddingResult"));
				detail.setAppName(item.optString("appId"));
				activity.records.add(detail);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.refreshAdapter();
		}
	}
}
