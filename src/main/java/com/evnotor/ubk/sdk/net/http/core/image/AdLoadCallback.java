/*
 * Callback interface for AdImageLoader.load; onFailed also receives the empty-URL case.
 */
package com.evnotor.ubk.sdk.net.http.core.image;

import com.evnotor.ubk.sdk.net.http.core.AdError;

/**
 * Result of AdImageLoader.load, on the main thread. isImmediate: served from the memory cache.
 */
public interface AdLoadCallback {
    void onLoaded(AdImageResult result, boolean isImmediate);

    void onFailed(AdError error);
}
