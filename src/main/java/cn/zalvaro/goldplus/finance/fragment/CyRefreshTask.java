/*
 * Timer task whose every run calls refreshOdds on the owning CyFrag, on the Timer's thread.
 */
package cn.zalvaro.goldplus.finance.fragment;

import java.util.TimerTask;

class CyRefreshTask extends TimerTask {
	final CyFrag cyFrag;

	CyRefreshTask(CyFrag cyFrag) {
		this.cyFrag = cyFrag;
	}

	@Override
	public void run() {
		this.cyFrag.refreshOdds();
	}
}
