/*
 * Receiver bound to RegisterStep2Activity; it compares the incoming action with the text-change
 * action string but acts on nothing, so the screen is left as it was.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 输入框文字修改时，实现对应的回调方法
 * 
 */
class RegisterStep2Receiver extends BroadcastReceiver {

	final RegisterStep2Activity activity;

	RegisterStep2Receiver(RegisterStep2Activity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		intent.getAction().equals("com.mitatix.utils.broadcast.textChange");

	}

}
