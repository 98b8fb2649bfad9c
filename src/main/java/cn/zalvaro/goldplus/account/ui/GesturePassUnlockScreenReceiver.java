/*
 * Watches screen and system-dialog broadcasts for GesturePassUnlockActivity. Screen off calls
 * exitApp, and so does a close-system-dialogs broadcast whose reason extra is "homekey". Screen on
 * and user present are only logged.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitatix.utils.tools.Logger;

class GesturePassUnlockScreenReceiver extends BroadcastReceiver {


	final GesturePassUnlockActivity activity;

	GesturePassUnlockScreenReceiver(GesturePassUnlockActivity outerThis ) {
		activity = outerThis;
	}

		@Override
		public void onReceive(Context context, Intent intent) {

			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				Logger.e(GesturePassUnlockActivity.TAG, "ACTION_SCREEN_ON");
			} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				Logger.e(GesturePassUnlockActivity.TAG, "ACTION_SCREEN_OFF");

				activity.exitApp();
			} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {

				Logger.e(GesturePassUnlockActivity.TAG, "ACTION_USER_PRESENT");
			} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent
					.getAction())) {

				Logger.e(GesturePassUnlockActivity.TAG, "ACTION_CLOSE_SYSTEM_DIALOGS");
				// The reason extra may be missing, hence the null check before comparing it.
				String reason = intent
						.getStringExtra("reason");
				Logger.e(GesturePassUnlockActivity.TAG, "reason=" + reason);
				if (reason != null) {
					if (reason.equals("homekey")) {// home键

						activity.exitApp();
					}
				}
			}
		}

}
