/*
 * Turns a tap on an offer row's buy button into a Handler message for the screen behind
 * OfferListAdapter, with a "pr" flag of "0" and the offer's transaction count as "num".
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.mitatix.utils.tools.NumberUtils;

class BuyButtonListener implements View.OnClickListener {

	final OfferListAdapter owner;

	private final ContractDetail offer;

	BuyButtonListener(OfferListAdapter offerListAdapter, ContractDetail offer) {
		this.owner = offerListAdapter;
		this.offer = offer;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("price", NumberUtils.formatAmount(offer.getChangeRate() + ""));
		data.putString("pr", "0");
		data.putInt("num", offer.getTxnNum());
		// msg.obj carries the raw rate text, while the bundle's "price" carries the formatAmount
		// version of the same rate.
		msg.obj = offer.getChangeRate() + "";
		msg.setData(data);
		owner.handler.sendMessage(msg);
	}
}
