/*
 * Reads whether the app may post notifications and whether the active network is a connected Wi-Fi
 * network.
 */
package com.evnotor.ubk.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationManagerCompat;

public class ConfigUtil {

    /** Whether the user lets the app post notifications (notification ads and their images). */
    public static boolean isPushEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isWifi(Context context) {
        // A missing ConnectivityManager and no active network both give false, the same as mobile
        // data.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
