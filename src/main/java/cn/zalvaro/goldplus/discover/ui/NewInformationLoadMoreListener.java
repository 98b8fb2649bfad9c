/*
 * Load-more on the new information list calls the fragment's requestInformation, the same call the
 * refresh listener makes.
 */
package cn.zalvaro.goldplus.discover.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 加载更多监听
 * 
 */
class NewInformationLoadMoreListener implements YListView.OnLoadMoreListener
{
	final NewDiscoverInformationFragment fragment;
	
	NewInformationLoadMoreListener(final NewDiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore()
	{
		fragment.requestInformation();
	}
};
