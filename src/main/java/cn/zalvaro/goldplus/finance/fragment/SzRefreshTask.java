/*
 * Timer task whose every run calls refreshData on the owning SzFrag, on the Timer's thread.
 */
package cn.zalvaro.goldplus.finance.fragment;

import java.util.TimerTask;

class SzRefreshTask extends TimerTask {
	final SzFrag szFrag;

	SzRefreshTask(SzFrag szFrag) {
		this.szFrag = szFrag;
	}

	@Override
	public void run() {
		this.szFrag.refreshData();
	}
}
