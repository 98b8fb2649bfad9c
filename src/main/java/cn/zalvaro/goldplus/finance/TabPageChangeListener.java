/*
 * Reacts to fragment-page changes: it slides the tab cursor, records currentTab, and shows the
 * banner and its dots only on pages 0 and 1.
 */
package cn.zalvaro.goldplus.finance;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final FinanceMainActivityTwo activity;

    TabPageChangeListener(FinanceMainActivityTwo activity) {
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
        switch (position) {
            case 0:
                // moveCursor reads the old currentTab as its start position, so currentTab is
                // assigned only after this call.
                activity.moveCursor(0);
                activity.tabRadioGroup.setVisibility(View.VISIBLE);
                activity.bannerPager.setVisibility(View.VISIBLE);
                activity.currentTab = 0;
                break;
            case 1:
                activity.moveCursor(1);
                activity.tabRadioGroup.setVisibility(View.VISIBLE);
                activity.bannerPager.setVisibility(View.VISIBLE);
                // Selecting page 1 ends the first-launch blink and removes the hint text from the
                // layout.
                activity.stopHintTimer();
                activity.hintTextView.setVisibility(View.GONE);
                activity.currentTab = 1;
                break;
            case 2:
                activity.moveCursor(2);
                // Pages 2 and 3 hide both the banner and its dots, while the auto-scroll timer
                // keeps running behind them.
                activity.tabRadioGroup.setVisibility(View.GONE);
                activity.bannerPager.setVisibility(View.GONE);
                activity.currentTab = 2;
                break;
            case 3:
                activity.moveCursor(3);
                activity.tabRadioGroup.setVisibility(View.GONE);
                activity.bannerPager.setVisibility(View.GONE);
                activity.currentTab = 3;
                break;
            default:
        }
    }
}
