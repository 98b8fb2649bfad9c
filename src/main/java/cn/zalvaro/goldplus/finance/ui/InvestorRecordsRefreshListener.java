/*
 * Restarts paging on refresh. It resets pageNo to "1", empties the records and notifies the
 * adapter before requesting, so the old rows are gone before the new page arrives.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class InvestorRecordsRefreshListener implements YListView.OnRefreshListener {
	final InvestorRecordsActivity activity;

	InvestorRecordsRefreshListener(InvestorRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNo = "1";
		activity.records.clear();
		activity.adapter.notifyDataSetChanged();
		activity.requestRecords();
	}
}
