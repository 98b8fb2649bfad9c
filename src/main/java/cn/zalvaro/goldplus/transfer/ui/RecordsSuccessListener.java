/*
 * Parses one page reply. A non-"0" result shows a toast and returns before touching paging or
 * rows. On success it sets the two count labels, stores the next page number and whether more can
 * load, then appends a TransferRecord per item. The finally block runs on every path: it sets the
 * no-data view from the whole records list, notifies the adapter and stops the list's loading
 * state.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.view.View;

import cn.zalvaro.goldplus.transfer.bean.TransferRecord;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of the user's transfer orders to TradeRecordActivity.records and fills the
 * waiting buy/sell counts.
 */
class RecordsSuccessListener implements Response.Listener<JSONObject> {
	final TradeRecordActivity activity;

	RecordsSuccessListener(TradeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// A null or absent result is read as "-1", so the reply counts as failed.
			String result = response.isNull("result") ? "-1" : response.getString("result");
			String message = response.isNull("message") ? "" : response.getString("message");
			if (!result.equals("0")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}
			// Both counts read 0 when the field is missing.
			activity.receiveNumView.setText(response.optInt("receiveNum") + "份");// 等待买入份数
			activity.attornNumView.setText(response.optInt("attornNum") + "份");// 等待卖出份数
			// A null or absent hasNextPage means there is no next page.
			boolean hasNext = !response.isNull("hasNextPage") && response.getBoolean("hasNextPage");
			if (hasNext) {
				// Example: nextPage "3" sets pageIndex to 3, which RecordsLoadMoreListener copies
				// into page for the next load. Without a next page, pageIndex keeps its old value,
				// but load-more is switched off below.
				activity.pageIndex = NumberUtils.toInt(response.getString("nextPage"));
			}
			activity.listView.setmCanLoadMore(hasNext);
			JSONArray items = response.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				TransferRecord record = new TransferRecord();
				// Stored under the names TransferRecordAdapter, the revoke listeners and
				// RecordsItemClickListener read them by: orderNo as biddingResult, appId as
				// createTime, biddingResult as appId, createTime as orderNo, the side
				// (attornReceiveFlag) as status and the order status as attornReceiveFlag.
				record.setBiddingResult(item.optString("orderNo"));
				record.setCreateTime(item.optString("appId"));
				record.setAppId(item.optString("biddingResult"));
				record.setOrderNo(item.optString("createTime"));
				// So status holds the side, which RecordsItemClickListener compares with "A2".
				record.setStatus(item.optString("attornReceiveFlag"));
				record.setAttornReceiveFlag(item.optString("status"));
				record.setAppName(item.optString("appName"));
				record.setPrice(item.optDouble("price", 0));
				record.setTotalNum(item.optInt("totalNum"));
				record.setTxnNum(item.optInt("txnNum"));
				record.setRemainNum(item.optInt("remainNum"));
				record.setCancelNum(item.optInt("cancelNum"));
				activity.records.add(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Tested on all accumulated rows, not just this page: the empty view shows only while
			// no page has rows, including after a failed first load.
			activity.noBiaoView.setVisibility(activity.records.isEmpty() ? View.VISIBLE : View.GONE);
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoading();
		}
	}
}
