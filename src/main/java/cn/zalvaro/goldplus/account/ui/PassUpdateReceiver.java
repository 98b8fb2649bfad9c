package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PassUpdateReceiver extends BroadcastReceiver {
    PassUpdateReceiver(LoginPassUpdateActivity paramLoginPassUpdateActivity) {
        this.activity = paramLoginPassUpdateActivity;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        paramIntent.getAction().equals("com.mitatix.utils.broadcast.textChange");
    }


    final LoginPassUpdateActivity activity;

}
