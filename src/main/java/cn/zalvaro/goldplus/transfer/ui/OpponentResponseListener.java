/*
 * Parses a trade-opponent reply into TradeOpponentItem rows. A result other than "0" toasts the
 * message, or a fixed fallback when it is empty, and adds nothing. The return still passes through
 * finally, so updateAdapter runs after success, server error and parse failure alike.
 */
package cn.zalvaro.goldplus.transfer.ui;

import cn.zalvaro.goldplus.transfer.bean.TradeOpponentItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends the trade opponents of the reply to TradeOpponentActivity.trades and always refreshes
 * the list.
 */
class OpponentResponseListener implements Response.Listener<JSONObject> {
	final TradeOpponentActivity activity;

	OpponentResponseListener(TradeOpponentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// A missing or null result counts as "-1" and so as failure.
			String result = response.isNull("result") ? "-1" : response.getString("result");
			String message = response.isNull("message") ? "" : response.getString("message");
			if (!result.equals("0")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}
			// If items is absent nothing is added; if a later element fails, the rows added before
			// it stay.
			JSONArray items = response.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				TradeOpponentItem opponent = new TradeOpponentItem();
				// TradeOpponentAdapter shows appId as the name, biddingResult as the time and
				// quantity as the shares.
				opponent.setAppId(item.optString("cusName"));
				opponent.setBiddingResult(item.optString("createTime"));
				// optString gives "" and optInt 0 for a missing field, so one missing field does
				// not drop the row.
				opponent.setQuantity(item.optInt("num"));
				activity.trades.add(opponent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.updateAdapter();
		}
	}
}
