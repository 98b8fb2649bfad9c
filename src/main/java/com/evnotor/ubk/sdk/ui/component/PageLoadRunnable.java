/*
 * Background runnable making two track calls for one page: with the page, zero and ad id, then
 * with the ad and app ids.
 */
package com.evnotor.ubk.sdk.ui.component;

class PageLoadRunnable implements Runnable {

    final PageChangeListener outer;
    private final int position;

    PageLoadRunnable(PageChangeListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void run() {
        outer.outer.actionHandler.track(outer.outer.pages.get(position), 0, outer.outer.pages.get(position).getAdId());
        outer.outer.actionHandler.track(outer.outer.pages.get(position).getAdId(), outer.outer.pages.get(position).getAppId());
    }
}
