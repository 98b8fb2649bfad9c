/*
 * Opens MeDQBTradeDetails for a tapped row of assetsList. It passes the row's contract id, trade
 * amount and interest as the "contractId", "investAmount" and "earnIncome" extras.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

class DqbAssetsItemClickListener implements AdapterView.OnItemClickListener {
    final MeDQBAssetsDetailsActivity activity;

    DqbAssetsItemClickListener(MeDQBAssetsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击item跳转到详细页面
        MeAssetsDetail assetsDetail = activity.assetsList.get(position - 1);
        Intent intent = new Intent(activity, MeDQBTradeDetails.class);
        @SuppressWarnings("unused")
        Bundle bundle = new Bundle();
        intent.putExtra("contractId", assetsDetail.getContractId());
        // investAmount carries getTradeAmount and earnIncome carries getInterest.
        // DqbAssetsResponseListener fills these from each item's principal and interest.
        intent.putExtra("investAmount", assetsDetail.getTradeAmount());
        intent.putExtra("earnIncome", assetsDetail.getInterest());
        activity.startActivity(intent);
    }
}
