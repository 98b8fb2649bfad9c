/*
 * Negative button for a LoginActivity dialog; it only dismisses the dialog and leaves the login
 * screen as it was.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener {


	final LoginActivity activity;

	LoginDialogCancelListener(LoginActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
