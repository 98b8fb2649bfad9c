/*
 * Dismisses the exit dialog, finishes every activity registered in the shared ActivityStack, then
 * finishes the main screen itself.
 */
package cn.zalvaro.goldplus;

import android.content.DialogInterface;

/**
 * "确认" of the exit dialog: closes the app.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitConfirmListener(MainActivity outerThis) {
		activity = outerThis;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MyApplication.activityManager.exit();
		// The main screen is finished directly here, whether or not it was registered in the
		// stack.
		activity.finish();
	}
}
