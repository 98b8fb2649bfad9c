/*
 * Click handler that hands every click to the web screen's exitPage, whichever view was clicked.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
	final FinanceWebActivity activity;

	WebBackClickListener(FinanceWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitPage();
	}
}
