/*
 * Reads and writes single values in a named private preferences file of the app.
 */
package com.evnotor.ubk.sdk.util;

import android.content.Context;

/**
 * Values in the app's private preferences, by file and key.
 */
public class PrefUtil {

    /**
     * def is unboxed for SharedPreferences.getLong, so it must not be null.
     */
    public static Long getLong(Context context, String file, String key, Long def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void putLong(Context context, String file, String key, long value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after already sees the value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String file, String key) {
        // Gives null when the key is absent.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
