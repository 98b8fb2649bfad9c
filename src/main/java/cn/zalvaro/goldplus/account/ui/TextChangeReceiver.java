/*
 * A broadcast receiver bound to the account-recovery activity. onReceive compares each incoming
 * intent's action with the utility library's text-change action string.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TextChangeReceiver extends BroadcastReceiver {

    final LoginPassFindStep1Activity activity;

    TextChangeReceiver(LoginPassFindStep1Activity owner) {
        this.activity = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must not be null here, because equals is called on its result.
        if (intent.getAction().equals("com.mitatix.utils.broadcast.textChange")) {
        }

    }
}
