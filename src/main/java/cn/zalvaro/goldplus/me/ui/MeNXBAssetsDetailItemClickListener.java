/*
 * Opens MeNXBTradeDetails for a tapped row of MeNXBAssetsDetailsActivity. It passes the
 * MeAssetsDetail record, plus its interest and interest rate as separate extras.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

/**
 * 交易详情点击监听器
 *
 */
class MeNXBAssetsDetailItemClickListener implements AdapterView.OnItemClickListener {


	final MeNXBAssetsDetailsActivity activity;

    MeNXBAssetsDetailItemClickListener(MeNXBAssetsDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions run one ahead of assetsList indexes, so position 1 reads element 0.
		MeAssetsDetail tradeInfo = activity.assetsList.get(position-1);
		Intent intent = new Intent(activity, MeNXBTradeDetails.class);
		intent.putExtra("tradeInfo", tradeInfo);
		intent.putExtra("currentIncome", tradeInfo.getInterest());
		intent.putExtra("currentRate", tradeInfo.getInterestRate());
		activity.startActivity(intent);
	}
		
}
