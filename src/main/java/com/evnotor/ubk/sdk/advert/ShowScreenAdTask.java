/*
 * Runnable posted by showScreenAd when it is called off the UI thread; it calls openScreenActivity
 * with the captured request and item, which does nothing if either is null.
 */
package com.evnotor.ubk.sdk.advert;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;

class ShowScreenAdTask implements Runnable {
    private final AdRequest request;
    private final AdItem adInfo;
    final AdvertManager manager;

    ShowScreenAdTask(AdvertManager advertManager, AdRequest adReq, AdItem adInfo) {
        manager = advertManager;
        request = adReq;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        manager.openScreenActivity(request, adInfo);
    }
}
