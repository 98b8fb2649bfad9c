/*
 * Broadcast receiver tied to the third password-recovery activity; onReceive compares each
 * incoming action with the shared text-change action.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PassFindStep3Receiver extends BroadcastReceiver {
    PassFindStep3Receiver(LoginPassFindStep3Activity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        intent.getAction().equals("com.mitatix.utils.broadcast.textChange");
    }

    final LoginPassFindStep3Activity activity;

}
