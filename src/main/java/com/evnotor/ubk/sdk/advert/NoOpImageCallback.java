/*
 * Image-load callback used for preloading: both success and failure are ignored, so a preload
 * never reports back to the manager.
 */
package com.evnotor.ubk.sdk.advert;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class NoOpImageCallback implements AdLoadCallback {
    final AdvertManager manager;

    NoOpImageCallback(AdvertManager advertManager) {
        manager = advertManager;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean isImmediate) {
    }

    @Override
    public void onFailed(AdError error) {
    }
}
