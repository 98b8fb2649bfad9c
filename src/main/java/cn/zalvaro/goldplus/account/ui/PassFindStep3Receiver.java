package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PassFindStep3Receiver extends BroadcastReceiver {
    PassFindStep3Receiver(LoginPassFindStep3Activity paramLoginPassFindStep3Activity) {
        this.activity = paramLoginPassFindStep3Activity;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        paramIntent.getAction().equals("com.mitatix.utils.broadcast.textChange");
    }

    final LoginPassFindStep3Activity activity;

}
