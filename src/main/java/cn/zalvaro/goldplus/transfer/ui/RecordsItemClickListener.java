/*
 * Turns a tapped row into a detail screen: it picks buy or sell from the record's side and passes
 * the record's values as extras under the server's field names.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.transfer.bean.TransferRecord;

/**
 * Opens the detail of a tapped order: a buy order (side A2) in ContractDetailsBuyActivity, a sell
 * order in ContractDetailsSellActivity.
 */
class RecordsItemClickListener implements AdapterView.OnItemClickListener {
	final TradeRecordActivity activity;

	RecordsItemClickListener(TradeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are one ahead of records (the list header), and the record's fields are
		// stored under other names (see RecordsSuccessListener).
		TransferRecord record = activity.records.get(position - 1);
		// Example: status "A2" opens the buy screen; any other side, including a null one, opens
		// the sell screen.
		Intent intent = new Intent(activity, TextUtils.equals(record.getStatus(), "A2")
				? ContractDetailsBuyActivity.class : ContractDetailsSellActivity.class);
		// Each extra reads the field RecordsSuccessListener stored that value in: the server's
		// orderNo goes in through setBiddingResult and comes back out here through
		// getBiddingResult, so changing either mapping alone sends wrong values.
		intent.putExtra("orderNo", record.getBiddingResult());
		intent.putExtra("appId", record.getCreateTime());
		intent.putExtra("biddingResult", record.getAppId());
		intent.putExtra("createTime", record.getOrderNo());
		intent.putExtra("price", record.getPrice().doubleValue());
		intent.putExtra("appName", record.getAppName());
		intent.putExtra("totalNum", record.getTotalNum());
		intent.putExtra("txnNum", record.getTxnNum());
		intent.putExtra("remainNum", record.getRemainNum());
		intent.putExtra("cancelNum", record.getCancelNum());
		// These last two are swapped back as well: "status" gets the order status and
		// "attorn_receive_flag" gets the side.
		intent.putExtra("status", record.getAttornReceiveFlag());
		intent.putExtra("attorn_receive_flag", record.getStatus());
		activity.startActivity(intent);
	}
}
