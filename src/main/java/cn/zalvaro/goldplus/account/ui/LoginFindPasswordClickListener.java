/*
 * Dialog button leading to password recovery. It dismisses the dialog and opens
 * LoginPassFindStep1Activity with the activity's mobile and password plus a "verified" marker. The
 * login screen is not finished, so it remains underneath.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.DialogInterface;
import android.content.Intent;

class LoginFindPasswordClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	LoginFindPasswordClickListener(LoginActivity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent i = new Intent(activity, LoginPassFindStep1Activity.class);
		i.putExtra("mobile", activity.mobile);
		i.putExtra("password", activity.password);
		i.putExtra("verified","verified");
		activity.startActivity(i);
	}

}
