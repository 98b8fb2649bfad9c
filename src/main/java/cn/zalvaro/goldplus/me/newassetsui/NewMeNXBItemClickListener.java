/*
 * Opens NewMeNXBContractActivity for the tapped holding, building five extras from the
 * RedeemRecord. The keys match the JSON fields the NXB response listener read: note carries
 * biddingResult, code carries appName, endDate carries appId and startDate carries date. queryFlag
 * is fixed to "A0".
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.model.RedeemRecord;

class NewMeNXBItemClickListener implements AdapterView.OnItemClickListener {
    final NewMeNXBActivity activity;

    NewMeNXBItemClickListener(NewMeNXBActivity newMeNXBActivity) {
        activity = newMeNXBActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // Position 1 is the first data row, hence the minus one.
        RedeemRecord record = activity.items.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putString("biddingResult", record.getNote());
        bundle.putString("appName", record.getCode());
        bundle.putString("appId", record.getEndDate());
        bundle.putString("queryFlag", "A0");
        bundle.putString("date", record.getStartDate());

        Intent getContractDetailRequest = new Intent(activity, NewMeNXBContractActivity.class);
        getContractDetailRequest.putExtras(bundle);
        activity.startActivity(getContractDetailRequest);
    }
}
