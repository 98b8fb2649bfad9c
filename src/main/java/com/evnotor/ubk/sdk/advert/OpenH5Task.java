/*
 * Runnable that openH5OnUi posts to the activity's UI thread; it calls openH5Activity with the
 * captured request.
 */
package com.evnotor.ubk.sdk.advert;

import com.evnotor.ubk.sdk.ui.component.api.AdRequest;

class OpenH5Task implements Runnable {
    private final AdRequest request;
    final AdvertManager manager;

    OpenH5Task(AdvertManager advertManager, AdRequest adReq) {
        manager = advertManager;
        request = adReq;
    }

    @Override
    public void run() {
        manager.openH5Activity(request);
    }
}
