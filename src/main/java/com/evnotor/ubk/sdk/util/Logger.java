/*
 * Wraps android.util.Log. Info and debug lines go out only while SdkConfig.logEnabled is set, and
 * error lines always go out; info and debug just call i and d.
 */
package com.evnotor.ubk.sdk.util;

import android.util.Log;

import com.evnotor.ubk.sdk.config.SdkConfig;

/**
 * The SDK's log; quiet unless AdSdk.setLogEnabled(true). Errors always go out.
 */
public class Logger {

    public static void i(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        if (SdkConfig.logEnabled) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (SdkConfig.logEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
