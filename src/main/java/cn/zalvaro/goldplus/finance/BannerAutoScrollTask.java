/*
 * Timer task that runs off the UI thread; each tick only posts message 1 to bannerHandler, which
 * then advances the banner pager.
 */
package cn.zalvaro.goldplus.finance;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
    final FinanceMainActivityTwo activity;

    BannerAutoScrollTask(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.bannerHandler.sendEmptyMessage(1);
    }
}
