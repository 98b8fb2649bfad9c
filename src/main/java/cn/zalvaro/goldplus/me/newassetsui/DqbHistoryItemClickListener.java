/*
 * Opens NewMeDQBHistoryTradeDetails for a tapped row of the DQB history list. The row's channel
 * value is passed as the "contractId" extra.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.model.PaymentRecord;

class DqbHistoryItemClickListener implements AdapterView.OnItemClickListener{
    final NewMeDQBHistoryActivity activity;

    DqbHistoryItemClickListener(NewMeDQBHistoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PaymentRecord bean;
        // With the header at position 0, position 1 maps to recordList index 0.
        bean = activity.recordList.get(position - 1);   //  0是header
        Intent intent = new Intent(activity, NewMeDQBHistoryTradeDetails.class);
        Bundle data = new Bundle();
        // The contract id travels in PaymentRecord's channel field.
        intent.putExtra("contractId", bean.getChannel());
        Log.i("contractId", "contractId==" + bean.getChannel());
        activity.startActivity(intent);
    }
}
