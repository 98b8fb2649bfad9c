/*
 * Broadcast receiver tied to the password-update activity; onReceive compares each incoming action
 * with the shared text-change action.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PassUpdateReceiver extends BroadcastReceiver {
    PassUpdateReceiver(LoginPassUpdateActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        intent.getAction().equals("com.mitatix.utils.broadcast.textChange");
    }


    final LoginPassUpdateActivity activity;

}
