/*
 * Wraps Volley's ImageLoader for ad images. Each load resolves the URL, checks a byte-limited
 * memory cache and reports through an AdLoadCallback. An empty URL fails through the delivery
 * handler instead of calling the callback inline. Paths starting with "/" are joined to
 * SdkConfig.getHost(), so callers can pass server paths such as those in PreloadUrls.
 */
package com.evnotor.ubk.sdk.net.http.core.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.AdRequestQueue;

/**
 * Volley's image loader with a memory cache. A path ("/img/..") is an image on the ad server.
 * Call on the main thread.
 */
public class AdImageLoader extends ImageLoader {
    /**
     * Handler used only to post the empty-URL failure.
     */
    private final Handler delivery;

    public AdImageLoader(Handler delivery, AdRequestQueue queue) {
        super(queue, new MemoryCache());
        this.delivery = delivery;
    }

    public void load(String url, final AdLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            // Posting makes the callback fire after load returns, as a network reply would, so
            // callers can finish setting up before the callback runs.
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(new AdError("no image url"));
                }
            });
            return;
        }
        get(url.startsWith("/") ? SdkConfig.getHost() + url : url, new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                // Volley first answers a miss at once without a bitmap; the real answer follows.
                if (response.getBitmap() != null || !isImmediate) {
                    // So isImmediate reaches the callback as true only when a cached bitmap
                    // exists.
                    callback.onLoaded(new AdImageResult(response.getBitmap()), isImmediate);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed(new AdError(error));
            }
        });
    }

    /**
     * The LruCache limit is 4 × 1,024 × 1,024 = 4,194,304, counted in bytes because sizeOf returns
     * getByteCount; a 500 × 400 ARGB_8888 bitmap takes 800,000 bytes, so five fit.
     */
    private static class MemoryCache extends LruCache<String, Bitmap> implements ImageCache {
        MemoryCache() {
            super(4 * 1024 * 1024);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
