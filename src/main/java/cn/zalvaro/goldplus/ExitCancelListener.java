/*
 * Closes the exit confirmation dialog and nothing more, so the app keeps running on its current
 * screen.
 */
package cn.zalvaro.goldplus;

import android.content.DialogInterface;

/**
 * "取消" of the exit dialog: stays in the app.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitCancelListener(MainActivity outerThis) {
		activity = outerThis;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
