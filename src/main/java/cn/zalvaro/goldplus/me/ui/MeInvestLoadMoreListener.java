/*
 * Forwards the list's load-more callback to MeInvestActivity.loadTransactions with an empty string
 * argument, and leaves pageNo unchanged.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 加载更多监听器
 */
class MeInvestLoadMoreListener implements YListView.OnLoadMoreListener {
	
	
	final MeInvestActivity activity;

    MeInvestLoadMoreListener(MeInvestActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onLoadMore() {
		activity.loadTransactions("");
	}
}
