/*
 * Implements the list's refresh callback rather than load-more, and reloads the details through
 * loadDetails without clearing anything first.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 定期理财详情刷新监听器
 *
 */
class MeRegularInvestDetailsLoadMoreListener implements YListView.OnRefreshListener {


	final MeRegularInvestDetailsActivity activity;

    MeRegularInvestDetailsLoadMoreListener(MeRegularInvestDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onRefresh() {
		activity.loadDetails();
	}

}
