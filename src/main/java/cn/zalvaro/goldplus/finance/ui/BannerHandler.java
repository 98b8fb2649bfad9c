/*
 * Advances the auto-scrolling banner on the main thread. Each message with what 1 shows the page
 * at the activity's bannerIndex and then moves that index forward.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {

    final FinanceMainActivity activity;

    BannerHandler(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The wrap check runs before setCurrentItem, so the pager is never asked for a
                // page past the end. With 3 banners the pages shown go 0, 1, 2, 0.
                if (activity.bannerIndex >= activity.bannerViews.size()) {
                    activity.bannerIndex = 0;
                }
                activity.bannerPager.setCurrentItem(activity.bannerIndex);
                activity.bannerIndex++;
                break;
            default:
                break;
        }
    }

}
