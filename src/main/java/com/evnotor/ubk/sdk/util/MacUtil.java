/*
 * Gives an activity's screen size in pixels, and the hardware address of the first Wi-Fi interface
 * as hex text.
 */
package com.evnotor.ubk.sdk.util;

import android.app.Activity;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtil {

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** The Wi-Fi interface's hardware address as "aa:bb:..", or "" when it cannot be read. */
    public static String getMacAddress() {
        try {
            // Walks every interface and returns the first whose name starts with wlan and that has
            // a hardware address; others, such as loopback, are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || !nif.getName().startsWith("wlan")) continue;
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    // A colon goes before every byte but the first, and each byte is two
                    // lower-case hex digits, so bytes 2 and 255 give "02:ff".
                    text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
                }
                return text.toString();
            }
        } catch (Exception e) {
            Logger.error("MacUtil", String.valueOf(e));
        }
        return "";
    }
}
