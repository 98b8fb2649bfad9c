/*
 * TimerTask whose run, on the Timer's own background thread, calls the DqFrag's requestRefresh.
 */
package cn.zalvaro.goldplus.finance.fragment;

import java.util.TimerTask;

class DqRefreshTask extends TimerTask {

    final DqFrag fragment;

    DqRefreshTask(DqFrag dqFrag) {
        fragment = dqFrag;
    }

    @Override
    public void run() {
        fragment.requestRefresh();
    }
}
