/*
 * Runnable tracking the first page's ad and app ids; requires at least one page.
 */
package com.evnotor.ubk.sdk.ui.component;

class InitialPageRunnable implements Runnable {

    final AdView outer;

    InitialPageRunnable(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.actionHandler.track(outer.pages.get(0).getAdId(), outer.pages.get(0).getAppId());
    }
}
