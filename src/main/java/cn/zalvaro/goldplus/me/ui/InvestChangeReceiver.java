/*
 * On the invest-records change broadcast, runs onRefresh on a new MeInvestRefreshListener for
 * MeInvestActivity, so the reload takes the pull-to-refresh path.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the list from page one, as a pull to refresh does, when its change broadcast arrives.
 */
class InvestChangeReceiver extends BroadcastReceiver {
    final MeInvestActivity activity;

    InvestChangeReceiver(MeInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same action also reaches ExitChangeReceiver, so both record pages reload on one
        // broadcast.
        if ("com.unicom.wopay.utils.broadcast.meInvestRecordsChange".equals(intent.getAction())) {
            new MeInvestRefreshListener(activity).onRefresh();
        }
    }
}
