/*
 * Turns a tap on an offer row's sell button into a Handler message for the screen behind
 * OfferListAdapter. It uses a "pr" flag of "1" and the offer's total count, not its transaction
 * count, as "num".
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

class SellButtonListener implements View.OnClickListener {

	final OfferListAdapter owner;

	private final ContractDetail offer;

	SellButtonListener(OfferListAdapter offerListAdapter, ContractDetail offer) {
		this.owner = offerListAdapter;
		this.offer = offer;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		Bundle data = new Bundle();
		// Unlike the buy path, "price" here is the raw rate text, not passed through formatAmount.
		data.putString("price", offer.getChangeRate() + "");
		data.putString("pr", "1");
		data.putInt("num", offer.getTotalNum());
		msg.obj = offer.getChangeRate() + "";
		msg.setData(data);
		owner.handler.sendMessage(msg);
	}
}
