/*
 * Forwards a broadcast to MeBankAddActivity.updateSubmitState only when the intent carries the
 * text-change action; other intents do nothing.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-checks whether the card can be submitted each time an input field's text changes.
 */
class BankAddReceiver extends BroadcastReceiver {
    final MeBankAddActivity activity;

    BankAddReceiver(MeBankAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant means a null action simply fails the test.
        if ("com.mitatix.utils.broadcast.textChange".equals(intent.getAction())) {
            activity.updateSubmitState();
        }
    }
}
