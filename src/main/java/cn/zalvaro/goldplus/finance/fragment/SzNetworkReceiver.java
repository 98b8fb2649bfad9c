/*
 * Broadcast receiver for SzFrag. A connectivity change turns the two buy buttons off when neither
 * Wi-Fi nor mobile is connected, and back to the saved buyEnabled flag otherwise. The
 * login-success and logout broadcasts both call refreshData.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class SzNetworkReceiver extends BroadcastReceiver {
    final SzFrag fragment;
    SzNetworkReceiver(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        //网络变化监听
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  //wifi
            boolean isConnected = wifiInfo != null && NetworkInfo.State.CONNECTED == wifiInfo.getState();
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);   //gprs
            // The mobile check can only set isConnected to true; when mobile is down, the Wi-Fi
            // result stands.
            isConnected = mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState() ? true : isConnected;
            if (!isConnected) {
                fragment.buyDownBtn.setEnabled(false);
                fragment.buyUpBtn.setEnabled(false);
            } else {
                // Restoring buyEnabled rather than true keeps an expired or missing product
                // disabled, since SzProductListener clears that flag in those cases.
                fragment.buyDownBtn.setEnabled(fragment.buyEnabled);
                fragment.buyUpBtn.setEnabled(fragment.buyEnabled);
            }
        } else if ("com.mitatix.utils.broadcast.loginSuccess".equals(intent.getAction())) {
            fragment.refreshData();
        } else if ("com.mitatix.utils.broadcast.loginOut".equals(intent.getAction())) {//用户已经退出登录
            fragment.refreshData();
        }
    }


}
