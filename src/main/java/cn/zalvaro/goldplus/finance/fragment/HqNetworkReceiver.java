/*
 * Broadcast receiver that gates an HqFrag's buy button on connectivity. Offline it disables the
 * button; online it calls the fragment's requestRefresh and then sets the button from
 * fragment.ready, which HqProductListener keeps in step with the last product reply.
 */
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

    @Override
    public void onReceive(Context context, Intent intent) {
        // No action check is made, so any broadcast delivered to this receiver runs the test.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for network types the device does not support
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        // Either Wi-Fi or mobile being CONNECTED counts as online.
        int i = State.CONNECTED == wifi ? 1 : 0;
        i = State.CONNECTED == mobile ? 1 : i;
        if (i == 0) {
            fragment.buyButton.setEnabled(false);
        } else {
            // Unlike the Dq receiver, regaining a connection also triggers a refresh request.
            fragment.requestRefresh();
            fragment.buyButton.setEnabled(fragment.ready);
        }
    }
}
