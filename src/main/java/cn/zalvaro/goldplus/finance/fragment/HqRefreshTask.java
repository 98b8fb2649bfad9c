/*
 * Timer task that asks the fragment to refresh on each run, on the timer's own thread.
 */
package cn.zalvaro.goldplus.finance.fragment;

import java.util.TimerTask;

class HqRefreshTask extends TimerTask {
	final HqFrag fragment;

	HqRefreshTask(HqFrag hqFrag) {
		this.fragment = hqFrag;
	}

	@Override
	public void run() {
		fragment.requestRefresh();
	}
}
