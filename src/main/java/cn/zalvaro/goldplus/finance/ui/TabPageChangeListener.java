/*
 * Keeps the tab cursor and currentTab in step with the page swiped to in the main activity's tab
 * pager. For pages 0 to 3 it moves the cursor to that tab and records the index. Any other page
 * leaves both unchanged.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final FinanceMainActivity activity;

    TabPageChangeListener(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Each case passes the same number to moveTabCursor and currentTab. Swiping to page 2
        // moves the cursor to tab 2 and sets currentTab to 2.
        switch (arg0) {
            case 0:
                activity.moveTabCursor(0);
                activity.currentTab = 0;
                break;
            case 1:
                activity.moveTabCursor(1);
                activity.currentTab = 1;

                break;
            case 2:
                activity.moveTabCursor(2);
                activity.currentTab = 2;

                break;
            case 3:
                activity.moveTabCursor(3);
                activity.currentTab = 3;

                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
