/*
 * Click handler for a purchase contract row: it opens WebActivity with a fixed agreement page
 * address and the 合同详情 title, starting from the adapter's context, and behaves the same for every
 * row.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvaro.goldplus.me.ui.WebActivity;

/**
 * 买入合同点击事件
 */
class BuyContractClickListener implements View.OnClickListener {
	final BuyContractAdapter adapter;

	BuyContractClickListener(BuyContractAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebActivity.class);
		intent.putExtra("url",
				"http://html.contracts.example/html5/serviceAgreement/transfer_service_agreement.html");
		intent.putExtra("title", "合同详情");
		adapter.context.startActivity(intent);
	}
}
