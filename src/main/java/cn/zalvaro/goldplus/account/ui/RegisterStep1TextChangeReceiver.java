/*
 * Reacts to the text-change broadcast on RegisterStep1Activity. The code button is enabled only
 * when the mobile field has text and no countdown is pending. pending is set by
 * RegisterStep1CountdownStarter and cleared when RegisterStep1Countdown finishes.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 输入框文字修改时，实现对应的回调方法
 * 
 */
class RegisterStep1TextChangeReceiver extends BroadcastReceiver {

	final RegisterStep1Activity activity;

	RegisterStep1TextChangeReceiver(RegisterStep1Activity outerThis) {

		activity = outerThis;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("com.mitatix.utils.broadcast.textChange")) {
			// Example: with "138" typed and pending false the button is enabled. During the
			// countdown it stays disabled whatever is typed, and an empty field always disables
			// it.
			if (!TextUtils.isEmpty(activity.mobileEdt.getText().toString()) && !activity.pending) {
				activity.codeBtn.setEnabled(true);
			} else {
				activity.codeBtn.setEnabled(false);
			}
		}

	}

}
