/*
 * Runs the buy step for TransferShzBuyUpActivity from a posted Message. It reads the price, "pr"
 * and a count from the Message data. If prefs report a login it calls requestBuyAuth; otherwise it
 * opens LoginActivity.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zalvaro.goldplus.account.ui.LoginActivity;

class TransferShzBuyUpHandler extends Handler {

	final TransferShzBuyUpActivity activity;

	TransferShzBuyUpHandler(final TransferShzBuyUpActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	String str = msg.getData().getString("price");
        String pr = msg.getData().getString("pr");
        // Bundle lookups give 0 for a missing "num" and null for a missing string, and these are
        // passed on unchanged.
        int num = msg.getData().getInt("num");
        // 判断是否已经登录应用
        boolean loginFlag = activity.prefs.isLoggedIn();
        if (loginFlag) {
        	activity.requestBuyAuth(str,pr,num);
        } else {
        	// The message values are not kept, so nothing is resubmitted after the user logs in.
        	Intent intent3 = new Intent(activity,LoginActivity.class);
            activity.startActivity(intent3);
        }
    }
}
