/*
 * Timer step that posts message 200 to SzFrag's refreshHandler and then advances retryCount. It
 * first resets 2 to -1, so the increment brings the count back to 0.
 */
package cn.zalvaro.goldplus.finance.fragment;

import java.util.TimerTask;

class SzBlinkTask extends TimerTask {
    final SzFrag fragment;
    SzBlinkTask(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void run() {
        if (fragment.retryCount==2) {
            fragment.retryCount=-1;
        }
        fragment.refreshHandler.sendEmptyMessage(200);
        fragment.retryCount++;
    }
}
