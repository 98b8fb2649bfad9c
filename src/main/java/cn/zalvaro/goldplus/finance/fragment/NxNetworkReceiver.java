/*
 * Broadcast receiver for NxFragTwo that reacts to three actions. A connectivity change toggles the
 * four buy buttons. The login-success and logout broadcasts reset the gross and line views, then
 * reload through loadData2.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

class NxNetworkReceiver extends BroadcastReceiver {
    final NxFragTwo fragment;
    NxNetworkReceiver(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
            /*网络变化监听*/
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  //wifi
            // Connected means Wi-Fi or mobile is in the CONNECTED state. The mobile check can only
            // turn the flag on, never off, so Wi-Fi alone is enough.
            boolean isConnected = wifiInfo != null && NetworkInfo.State.CONNECTED == wifiInfo.getState();
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);   //gprs
            isConnected = mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState() ? true : isConnected;
            if (!isConnected) {
                fragment.szBuyDownButton.setEnabled(false);
                fragment.szBuyUpButton.setEnabled(false);
                fragment.cyBuyDownButton.setEnabled(false);
                fragment.cyBuyUpButton.setEnabled(false);
            } else {
                // On reconnect the buttons return to the saved szBuyEnabled and cyBuyEnabled flags
                // instead of true, so a side the product listener disabled stays disabled.
                fragment.szBuyDownButton.setEnabled(fragment.szBuyEnabled);
                fragment.szBuyUpButton.setEnabled(fragment.szBuyEnabled);
                fragment.cyBuyDownButton.setEnabled(fragment.cyBuyEnabled);
                fragment.cyBuyUpButton.setEnabled(fragment.cyBuyEnabled);
            }
        }else if("com.mitatix.utils.broadcast.loginSuccess".equals(intent.getAction())){
            fragment.grossLayout.setVisibility(View.VISIBLE);
            fragment.loadData2();
        }else if("com.mitatix.utils.broadcast.loginOut".equals(intent.getAction())){
            // Logout hides grossLayout and restores lineView, the same layout that interest flags
            // "0" and "1" produce, before reloading.
            fragment.grossLayout.setVisibility(View.GONE);
            fragment.lineView.setVisibility(View.VISIBLE);
            fragment.lineViewView.setVisibility(View.GONE);
            fragment.loadData2();
        }
    }
}
