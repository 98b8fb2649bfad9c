/*
 * Dialog button handler that only dismisses its dialog and changes no state on the purchase
 * activity.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final FinanceBuyNxbActivityActivity activity;

	DismissClickListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity=nxbActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
