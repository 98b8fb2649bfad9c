/*
 * Keeps the dot indicator and the auto-scroll position in step with the banner pager whenever a
 * page is selected, by a swipe or by the timer.
 */
package cn.zalvaro.goldplus.finance;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final FinanceMainActivityTwo activity;

    BannerPageListener(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position <= activity.dots.length) {
            activity.dots[position].setChecked(true);
            // Storing the position means the next timer tick re-selects this same page and then
            // moves on, so a swipe delays the next move by one tick.
            activity.bannerIndex = position;
        }
    }
}
