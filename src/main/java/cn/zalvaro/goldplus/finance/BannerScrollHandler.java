/*
 * Runs the banner timer ticks on the handler's thread: message 1 shows the page at bannerIndex,
 * wrapping to 0 past the end, and then points bannerIndex at the next page.
 */
package cn.zalvaro.goldplus.finance;

import android.os.Handler;
import android.os.Message;

class BannerScrollHandler extends Handler {
    final FinanceMainActivityTwo activity;

    BannerScrollHandler(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With two banners, index 1 shows page 1 and becomes 2; on the next tick 2 wraps
                // to 0, page 0 shows, and the index becomes 1.
                if (this.activity.bannerIndex >= this.activity.bannerViews.size()) {
                    this.activity.bannerIndex = 0;
                }
                this.activity.bannerPager.setCurrentItem(this.activity.bannerIndex);
                FinanceMainActivityTwo financeMainActivityTwo = this.activity;
                financeMainActivityTwo.bannerIndex += 1;
            default:
        }
    }
}
