/*
 * Opens TransferShzBuyUpActivity for a tapped contract. It passes the contract's product name, app
 * name, app id and bidding result, together with the screen-wide title, attorn value and flag from
 * TransferMainActivity, in one Bundle.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

class TransferMainItemClickListener implements AdapterView.OnItemClickListener{

	final TransferMainActivity activity;

	TransferMainItemClickListener(final TransferMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The adapter position is shifted down by one before indexing transferList, so position 1
		// selects the first contract.
		ContractDetail contract = activity.transferList.get(position - 1);
		Bundle b = new Bundle();
		// pendingText and pendingName are set from the list reply in TransferMainDataListener.
		b.putString("title", activity.pendingText);
		b.putString("productName", contract.getProductName());
		b.putString("appName", contract.getAppName());
		b.putString("appId", contract.getAppId());
		b.putString("biddingResult", contract.getBiddingResult());
		b.putString("attorn", activity.pendingName);
		b.putString("Flag", activity.pendingLabel);
		Intent intent = new Intent(activity, TransferShzBuyUpActivity.class);
		intent.putExtras(b);
		activity.startActivity(intent);
	}
}
