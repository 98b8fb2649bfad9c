/*
 * Receiver bound to LoginActivity; on receipt it compares the action with the text-change action
 * string but acts on nothing, leaving the activity untouched.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {

	final LoginActivity activity;

	LoginReceiver(LoginActivity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		intent.getAction().equals("com.mitatix.utils.broadcast.textChange");

	}

}
