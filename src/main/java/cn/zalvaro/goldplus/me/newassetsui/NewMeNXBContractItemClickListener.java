/*
 * Opens NewMeNXBTradeDetails for the tapped contract row with one extra, contractId. That value is
 * taken from the record's startDate, which the contract response listener fills from the row's
 * contractId field.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.model.TradeRecord;

class NewMeNXBContractItemClickListener implements AdapterView.OnItemClickListener {
    final NewMeNXBContractActivity activity;

    NewMeNXBContractItemClickListener(NewMeNXBContractActivity newMeNXBContractActivity) {
        activity = newMeNXBContractActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // Position is offset by one, so list position 1 reads items index 0.
        TradeRecord contract = activity.items.get(position - 1);
        Intent intent = new Intent(activity, NewMeNXBTradeDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("contractId", contract.getStartDate());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
