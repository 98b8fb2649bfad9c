/*
 * Handles the "是" button of the revoke dialog shown for status "A1" records. It sends an
 * attorn-order cancel request through ApiClient, and the replies go to the adapter's shared
 * success and error listeners.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.DialogInterface;

import com.mitatix.utils.api.ApiClient;

class SellRevokeConfirmListener implements DialogInterface.OnClickListener {

	final RevokeClickListener owner;

	private final int position;

	SellRevokeConfirmListener(RevokeClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ApiClient ac = new ApiClient(owner.owner.context);
		// position indexes the adapter's records at click time, so the list must still hold the
		// record that was bound to that row.
		String biddingResult = owner.owner.records.get(position).getBiddingResult();
		String createTime = owner.owner.records.get(position).getCreateTime();
		String appId = owner.owner.records.get(position).getAppId();
		ac.cancelAttornOrder(biddingResult, createTime, appId, owner.owner.successListener, owner.owner.errorListener);
		dialog.dismiss();
	}
}
