/*
 * Broadcast receiver for a CyFrag that reacts to three intent actions. Connectivity changes
 * disable both buy buttons when neither Wi-Fi nor mobile is connected, and otherwise set them to
 * match fragment.flagB; the login-success and logout broadcasts both make the fragment call
 * refreshOdds.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

class CyNetworkReceiver extends BroadcastReceiver {

    final CyFrag fragment;

    CyNetworkReceiver(CyFrag cyFrag) {
        fragment = cyFrag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int i = 1;
        int i2;
        // Actions other than the three checked here are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null for network types the device does not support
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            State mobile = mobileInfo != null ? mobileInfo.getState() : null;
            // i keeps 1 when mobile is connected, otherwise it takes the Wi-Fi result, so either
            // network counts as online.
            i2 = wifi == State.CONNECTED ? 1 : 0;
            if (State.CONNECTED != mobile) {
                i = i2;
            }
            if (i == 0) {
                fragment.buyDownButton.setEnabled(false);
                fragment.buyUpButton.setEnabled(false);
                return;
            }
            // Back online, the buttons follow flagB rather than turning on outright, so they are
            // enabled only while flagB is true.
            fragment.buyDownButton.setEnabled(fragment.flagB);
            fragment.buyUpButton.setEnabled(fragment.flagB);
        } else if ("com.mitatix.utils.broadcast.loginSuccess".equals(intent.getAction())) {
            // Logging in and logging out are handled alike.
            fragment.refreshOdds();
        } else if ("com.mitatix.utils.broadcast.loginOut".equals(intent.getAction())) {
            fragment.refreshOdds();
        }
    }
}
