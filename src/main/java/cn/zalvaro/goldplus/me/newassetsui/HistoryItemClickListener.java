/*
 * Opens NewMeNXBHistoryTradeDetails for the tapped history row and hands it that row's contract
 * number.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.model.TradeRecord;

/**
 * 功能描述:新牛宝历史交易  item监听
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final NewMeNXBHistoryActivity activity;

    HistoryItemClickListener(NewMeNXBHistoryActivity newMeNXBHistoryActivity) {
        activity = newMeNXBHistoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        TradeRecord tradeRecord = (TradeRecord) activity.listView.getItemAtPosition(position);
        // A position with no TradeRecord behind it opens nothing.
        if (tradeRecord != null) {
            // startDate 字段存放的是合同号
            String contractId = tradeRecord.getStartDate();

            Log.i("contractId", "contractId===" + contractId);
            Intent i = new Intent(activity, NewMeNXBHistoryTradeDetails.class);
            // The details screen receives the number under the extra key "contractId".
            i.putExtra("contractId", contractId);



            activity.startActivity(i);
        }
    }
}
