/*
 * Holds a single Volley queue per application context. It caches responses on disk under the app's
 * cache folder and sends requests over HurlStack. create returns the running queue when the
 * context matches and otherwise replaces it.
 */
package com.evnotor.ubk.sdk.net.http.core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The SDK's Volley queue. create gives one running queue per application: the ad manager's image
 * loader and the server requests share it.
 */
public class AdRequestQueue extends RequestQueue {
    /**
     * Shared across calls; guarded by create's synchronized.
     */
    private static AdRequestQueue shared;
    private final Context context;

    private AdRequestQueue(Context app) {
        // The disk cache folder is "ubk_volley" inside the app's cache directory.
        super(new DiskBasedCache(new File(app.getCacheDir(), "ubk_volley")), new BasicNetwork(new HurlStack()));
        context = app;
    }

    public static synchronized AdRequestQueue create(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity with the application context, so every caller in one process
        // normally receives the same queue.
        if (shared == null || shared.context != app) {
            if (shared != null) {
                // The old queue is stopped before a new one starts, so its dispatcher threads end.
                shared.stop();
            }
            shared = new AdRequestQueue(app);
            shared.start();
        }
        return shared;
    }
}
