/*
 * Process-wide runtime settings held in static fields. load must run before getDownloadDir is
 * read, and getHost supplies the prefix that AdImageLoader puts on relative image paths.
 */
package com.evnotor.ubk.sdk.config;

import android.content.Context;

import java.io.File;

/**
 * The SDK's settings while it runs (the server's parsed config is data.bean.SdkConfig).
 */
public class SdkConfig {
    /** 0 drops every ad request. */
    public static int status = SdkDefaults.DEFAULT_SDK_ON;
    /**
     * Off unless changed at run time.
     */
    public static boolean logEnabled = false;
    /**
     * null until load runs.
     */
    private static String downloadDir;

    /** Called by the manager on initialize: apks go to the app's own files. */
    public static void load(Context context) {
        File dir = new File(context.getFilesDir(), "ubk_download");
        // The return value is ignored: an existing folder is reused as it is.
        dir.mkdirs();
        downloadDir = dir.getAbsolutePath();
    }

    public static String getDownloadDir() {
        return downloadDir;
    }

    /** The ad server's base URL: the system property ubk.ad.api, unset = the default host. */
    public static String getHost() {
        return System.getProperty("ubk.ad.api", SdkDefaults.DEFAULT_HOST);
    }
}
