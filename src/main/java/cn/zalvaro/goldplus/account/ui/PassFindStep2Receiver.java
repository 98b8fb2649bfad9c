package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PassFindStep2Receiver extends BroadcastReceiver {
    PassFindStep2Receiver(LoginPassFindStep2Activity paramLoginPassFindStep2Activity) {
        this.activity = paramLoginPassFindStep2Activity;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        paramIntent.getAction().equals("com.mitatix.utils.broadcast.textChange");
    }

    final LoginPassFindStep2Activity activity;
}
