/*
 * Dismisses the manager's current banner when the callback reports false; true, or no banner,
 * leaves it alone. A null argument throws on unboxing.
 */
package com.evnotor.ubk.sdk.advert;

import com.evnotor.ubk.sdk.ui.component.BannerListener;

class BannerVisibilityListener implements BannerListener {
    final AdvertManager manager;

    BannerVisibilityListener(AdvertManager advertManager) {
        manager = advertManager;
    }

    @Override
    public void onBannerVisibilityChanged(Boolean hidden) {
        if (!hidden.booleanValue() && manager.bannerLayout != null) {
            manager.bannerLayout.dismiss();
        }
    }
}
