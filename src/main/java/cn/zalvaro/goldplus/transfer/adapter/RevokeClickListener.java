/*
 * Handles a tap on a transfer record's revoke button by showing a confirmation dialog, but only
 * when the record's side is "A1". The record status picks the pair of dialog listeners: "A1" uses
 * the Sell cancel/confirm pair (attorn cancel), and "A2" uses the Buy pair (receive cancel). Any
 * other status does nothing.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.text.TextUtils;
import android.view.View;

import com.mitatix.utils.diy.TripleButtonDialog.TripleButtonDialogBuilder;

class RevokeClickListener implements View.OnClickListener {

	final TransferRecordAdapter owner;

	private final String status;

	private final String side;

	private final int position;


	RevokeClickListener(TransferRecordAdapter owner, String status, String side, int position) {
		this.owner = owner;
		this.status = status;
		this.side = side;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (status) {
			case "A1":
				if (TextUtils.equals(side, "A1")) {
					TripleButtonDialogBuilder builder = new TripleButtonDialogBuilder(owner.context);
					builder.setMessage("撤销指令对未成交的部分进行撤销，请确认？");
					builder.setTitle("撤单确认");
					// The positive slot holds "否" (close only) and the negative slot holds "是"
					// (send the cancel), so the confirming action sits on the negative button.
					builder.setPositiveButton("否", new SellRevokeCancelListener(this));
					builder.setNegativeButton("是", new SellRevokeConfirmListener(this, position));
					builder.create().show();
				}
				break;

			case "A2":
				if (TextUtils.equals(side, "A1")) {
					TripleButtonDialogBuilder dialog = new TripleButtonDialogBuilder(
							owner.context);
					dialog.setMessage("撤销指令对未成交的部分进行撤销，请确认？");
					dialog.setTitle("撤单确认");
					dialog.setPositiveButton(
							"否",
							new BuyRevokeCancelListener(this));
					dialog.setNegativeButton(
							"是",
							new BuyRevokeConfirmListener(this, position));
					dialog.create().show();
				}
				break;
		}
	}
}
