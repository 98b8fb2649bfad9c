/*
 * Dialog button handler that simply dismisses the dialog whose button was pressed, whichever
 * button it was.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final FinanceBuyDqbPayActivity activity;

	DismissDialogClickListener(FinanceBuyDqbPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
