/*
 * Asks the fragment for more behave entries; the response listener has already put the next page
 * number into pageIndex when the server reported one.
 */
package cn.zalvaro.goldplus.discover.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 加载更多监听
 * 
 */
class BehaveLoadMoreListener implements YListView.OnLoadMoreListener
{
	final DiscoverBehaveFragment fragment;
	
	BehaveLoadMoreListener(final DiscoverBehaveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore()
	{
		fragment.requestBehaves();
	}
};
