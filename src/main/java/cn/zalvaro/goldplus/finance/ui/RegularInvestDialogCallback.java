/*
 * Handles the confirm dialog on the regular-invest screen. The left button opens the main screen
 * and finishes this activity; the right button only dismisses the dialog and stays put.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;

import cn.zalvaro.goldplus.MainActivity;

import com.mitatix.utils.diy.dialogs.ConfirmDialog;

class RegularInvestDialogCallback implements ConfirmDialog.ConfirmListener {
	final FinanceRegularInvestActivity activity;
	private final ConfirmDialog dialog;

	RegularInvestDialogCallback(FinanceRegularInvestActivity activity,
			ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onLeftClick() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onRightClick() {
		this.dialog.dismiss();
	}
}
