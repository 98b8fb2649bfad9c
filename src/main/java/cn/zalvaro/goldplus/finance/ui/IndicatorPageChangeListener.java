/*
 * Keeps the banner dots and auto-scroll position in step with the selected page. Selecting page n
 * checks dot n and sets bannerIndex to n, so the next timer tick resumes from that page.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.support.v4.view.ViewPager;

class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

    final FinanceMainActivity activity;

    IndicatorPageChangeListener(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        if (arg0 <= activity.indicatorDots.length) {
            activity.indicatorDots[arg0].setChecked(true);
            activity.bannerIndex = arg0;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
