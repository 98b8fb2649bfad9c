/*
 * Runnable posted by dispatchBanner when it is called off the UI thread; it runs showBanner there
 * with the captured request and item, since the view must be added on that thread.
 */
package com.evnotor.ubk.sdk.advert;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;

class ShowBannerTask implements Runnable {
    private final AdRequest request;
    private final AdItem adInfo;
    final AdvertManager manager;

    ShowBannerTask(AdvertManager advertManager, AdRequest adReq, AdItem adInfo) {
        manager = advertManager;
        request = adReq;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        manager.showBanner(request, adInfo);
    }
}
