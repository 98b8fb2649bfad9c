/*
 * On the invest-records change broadcast, runs onRefresh on a new ExitPullRefreshListener for
 * MeExitActivity, so the reload uses the pull-to-refresh code.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the list from page one, as a pull to refresh does, when its change broadcast arrives.
 */
class ExitChangeReceiver extends BroadcastReceiver {
    final MeExitActivity activity;

    ExitChangeReceiver(MeExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // InvestChangeReceiver matches the same action, so the invest and exit pages reload
        // together.
        if ("com.unicom.wopay.utils.broadcast.meInvestRecordsChange".equals(intent.getAction())) {
            new ExitPullRefreshListener(activity).onRefresh();
        }
    }
}
