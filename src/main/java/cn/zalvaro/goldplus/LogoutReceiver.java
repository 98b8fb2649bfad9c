/*
 * Listens for the logout broadcast and, when the action matches, switches the main screen to tab
 * index 0.
 */
package cn.zalvaro.goldplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On logout the main screen returns to the finance tab.
 */
class LogoutReceiver extends BroadcastReceiver {

	final MainActivity activity;

	LogoutReceiver(MainActivity outerThis) {
		activity = outerThis;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions delivered to this receiver are ignored.
		if ("com.mitatix.utils.broadcast.loginOut".equals(intent.getAction())) {
			activity.selectTab(0);
		}
	}
}
