/*
 * Identifies the device. It uses the system ANDROID_ID, or a random id kept in the preferences
 * when there is none, and hashes that into the 64-bit device id sent to the ad server. It also
 * checks whether a package is installed.
 */
package com.evnotor.ubk.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class AndroidIdUtil {

    /** The device's ANDROID_ID; without one, a random id made once and kept in the preferences. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = PrefUtil.getString(context, "appubk_config", "android_id");
            // The random id is made only when none was saved, so every later call returns the same
            // one.
            if (id == null) {
                // A random UUID's 32 hex digits without dashes, cut to the first 16.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                PrefUtil.putString(context, "appubk_config", "android_id", id);
            }
        }
        return id;
    }

    /** The device id the server knows the device by: a 64-bit hash of the Android ID, never 0. */
    public static long getDeviceId(Context context) {
        // The hash starts here and takes in each char as hash*31 + code, like String.hashCode but
        // in a long; for "a" it is 1125899906842597*31 + 97.
        long hash = 1125899906842597L;
        for (char c : getAndroidId(context).toCharArray()) {
            hash = 31 * hash + c;
        }
        // A hash of 0 becomes 1, so 0 never goes out as a device id.
        return hash == 0 ? 1 : Math.abs(hash);
    }

    public static boolean isInstalled(Context context, String pkg) {
        // A null or empty name counts as not installed, without asking the package manager.
        if (TextUtils.isEmpty(pkg)) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
