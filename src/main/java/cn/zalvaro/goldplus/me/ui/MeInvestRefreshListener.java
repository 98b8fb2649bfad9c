/*
 * On pull-to-refresh, resets MeInvestActivity to page "1", empties both transactionList and
 * historyList, and redraws the emptied adapter before reloading transactions.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 刷新监控器
 *
 */
class MeInvestRefreshListener implements YListView.OnRefreshListener {
	
	
	final MeInvestActivity activity;

    MeInvestRefreshListener(MeInvestActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onRefresh() {
		activity.pageNo = "1";
		activity.transactionList.clear();
		activity.historyList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadTransactions("");
	}

}
