/*
 * Opens TradeRecordActivity for a tapped record. The record's fields, the activity's title and its
 * flag go into the Intent extras. The target's static handler then gets message 1, and this screen
 * finishes.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

final class TradeRecordItemClickListener implements AdapterView.OnItemClickListener {
	final TradeRecordListActivity activity;
	TradeRecordItemClickListener(TradeRecordListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> exa, View arg1, int arg2, long arg3) {
		// Position minus one: list row 1 maps to records index 0, as if one header row sits above
		// the records.
		ContractDetail contractDetail = activity.records.get(arg2 - 1);
		Bundle bundle = new Bundle();
		bundle.putString("title", activity.sourceFlag);
		// These keys mirror the response parsing: JSON appName was stored with
		// setAttornReceiveFlag and appId with setAppName, so each value leaves under its original
		// JSON key.
		bundle.putString("appName", contractDetail.getAttornReceiveFlag());
		bundle.putString("appId", contractDetail.getAppName());
		bundle.putString("biddingResult", contractDetail.getStatus());
		bundle.putString("Flag", activity.flag);
		Intent intent = new Intent(activity, TradeRecordActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		Message msg = new Message();
		msg.what = 1;
		TradeRecordActivity.handler.sendMessage(msg);
		activity.finish();
	}
}
