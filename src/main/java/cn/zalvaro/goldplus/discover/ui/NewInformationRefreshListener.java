/*
 * Pull-to-refresh on the new information list calls requestInformation directly, without resetting
 * a page index or clearing rows here.
 */
package cn.zalvaro.goldplus.discover.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 刷新监听
 * 
 */
class NewInformationRefreshListener implements YListView.OnRefreshListener
{
	final NewDiscoverInformationFragment fragment;
	
	NewInformationRefreshListener(final NewDiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		fragment.requestInformation();
	}
};
