/*
 * Runs on a Timer thread and only posts message 1 to the activity's uiHandler, so the banner page
 * change itself happens on the UI thread.
 */
package cn.zalvaro.goldplus.finance.ui;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {

    final FinanceMainActivity activity;

    BannerTimerTask(FinanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(1);
    }
}
