/*
 * Handles the "否" button of the revoke dialog that RevokeClickListener shows for status "A1"
 * records by only dismissing the dialog, with no request sent.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.DialogInterface;

class SellRevokeCancelListener implements DialogInterface.OnClickListener {

	final RevokeClickListener owner;

	SellRevokeCancelListener(RevokeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
