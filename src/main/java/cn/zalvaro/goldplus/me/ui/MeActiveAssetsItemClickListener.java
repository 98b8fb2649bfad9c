/*
 * Opens the trade details screen for a tapped asset row, copying that row's fields from the
 * activity's assetsList into Intent extras.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

/**
 * 点击监听器.
 */
class MeActiveAssetsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 持有外部类对象的引用
     */
    final MeActiveAsstesDetailsActivity activity;

    MeActiveAssetsItemClickListener(MeActiveAsstesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // List positions are one ahead of assetsList indexes: position 1 reads element 0, so
        // position must be at least 1.
        MeAssetsDetail item = activity.assetsList.get(position - 1);

        Intent intent = new Intent(activity, MeActiveTradeDetails.class);

        // Some extra keys differ from the getter names: the trade amount goes under
        // currentBalance, the interest under todayImcome and the trade time under tradeDate.
        // MeActiveTradeDetails must read these exact keys.
        intent.putExtra("currentBalance", item.getTradeAmount());
        intent.putExtra("todayImcome", item.getInterest());
        intent.putExtra("productName", item.getProductName());
        intent.putExtra("tradeDate", item.getTradeTime());
        intent.putExtra("financingType", item.getFinancingType());
        intent.putExtra("interestTotal", item.getInterestTotal());

        activity.startActivity(intent);
    }
}
