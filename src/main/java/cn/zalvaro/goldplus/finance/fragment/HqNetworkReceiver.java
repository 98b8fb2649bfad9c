package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

class HqNetworkReceiver extends BroadcastReceiver {

    final HqFrag fragment;

    HqNetworkReceiver(HqFrag hqFrag) {
        fragment = hqFrag;
    }

    /**
     * Every intent received is handled the same way, because the action is not inspected.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // getNetworkInfo returns null for network types the device does not support
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
        State state = networkInfo != null ? networkInfo.getState() : null;
        NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(0);
        State state2 = networkInfo2 != null ? networkInfo2.getState() : null;
        // Type 1 is Wi-Fi and type 0 is mobile. Either being CONNECTED counts as online.
        int i = State.CONNECTED == state ? 1 : 0;
        i = State.CONNECTED == state2 ? 1 : i;
        if (i == 0) {
            fragment.buyButton.setEnabled(false);
        } else {
            // Reconnecting starts a new product request. The button meanwhile takes the last known
            // ready value, before that response arrives.
            fragment.requestRefresh();
            fragment.buyButton.setEnabled(fragment.ready);
        }
    }
}
