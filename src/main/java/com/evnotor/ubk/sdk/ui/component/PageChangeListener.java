/*
 * Pager listener that, on page selection, stores the index in the static currentPage, notifies the
 * AdView, then starts a background thread to record tracking for that page.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final AdView outer;

    PageChangeListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        AdView.currentPage = position;
        outer.notifyPageChanged(outer.activity, outer.pageState, position);
        new Thread(new PageLoadRunnable(this, position)).start();
    }
}
