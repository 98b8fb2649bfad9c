/*
 * Dialog button handler for GesturePassCreateActivity that broadcasts a login success, dismisses
 * the dialog and reveals the activity's left button. The user stays on the creating screen.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.DialogInterface;
import android.view.View;

import com.mitatix.utils.broadcast.MyBroadcast;

class GesturePassCreateOkClickListener implements DialogInterface.OnClickListener {

	final GesturePassCreateActivity activity;

	GesturePassCreateOkClickListener(GesturePassCreateActivity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		MyBroadcast.sendLoginSuccessBroadcast(activity);

		dialog.dismiss();
		activity.leftButton.setVisibility(View.VISIBLE);

	}

}
