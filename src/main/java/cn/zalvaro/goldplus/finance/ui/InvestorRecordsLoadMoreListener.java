/*
 * Passes the list's load-more event straight to the activity's records request, without changing
 * pageNo itself.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class InvestorRecordsLoadMoreListener implements YListView.OnLoadMoreListener {
	final InvestorRecordsActivity activity;

	InvestorRecordsLoadMoreListener(InvestorRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.requestRecords();
	}
}
