/*
 * Broadcast receiver that reacts to the text-change action by clamping the amount field of
 * FinanceBuyHqbActivityActivity against maxBuyAmount.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HqbTextChangeReceiver extends BroadcastReceiver {
    final FinanceBuyHqbActivityActivity activity;

    HqbTextChangeReceiver(FinanceBuyHqbActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.mitatix.utils.broadcast.textChange")) {

            // A negative maxBuyAmount forces the text to "0" unless it already reads exactly "0",
            // so "00" is still reset; a maxBuyAmount of zero or more hands off to adjustAmount.
            if (activity.maxBuyAmount < 0L && !"0".equals(activity.amountEdit.getText().toString())) {
                activity.amountEdit.setText("0");
            } else if (activity.maxBuyAmount >= 0L) {
                activity.adjustAmount();
            }
        }
    }
}
