/*
 * Pull-to-refresh restarts the behave list from the first page.
 */
package cn.zalvaro.goldplus.discover.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 刷新监听
 * 
 */
class BehaveRefreshListener implements YListView.OnRefreshListener
{
	final DiscoverBehaveFragment fragment;
	
	BehaveRefreshListener(final DiscoverBehaveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		// The page is reset to "1" and rows are cleared and redrawn before the request, so fresh
		// results are appended to an empty list instead of after old rows.
		fragment.pageIndex = "1";
		fragment.behaveList.clear();
		fragment.adapter.notifyDataSetChanged();
		fragment.requestBehaves();
	}
};
