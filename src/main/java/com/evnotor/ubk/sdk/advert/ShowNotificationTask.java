/*
 * Runnable posted by dispatchNotification when it is called off the UI thread; it calls
 * showNotification with the captured request and item, and that method then applies the posting
 * throttle.
 */
package com.evnotor.ubk.sdk.advert;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;

class ShowNotificationTask implements Runnable {
    private final AdRequest request;
    private final AdItem adInfo;
    final AdvertManager manager;

    ShowNotificationTask(AdvertManager advertManager, AdRequest adReq, AdItem adInfo) {
        manager = advertManager;
        request = adReq;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        manager.showNotification(request, adInfo);
    }
}
