/*
 * On pull-to-refresh, paging restarts at page "1". The current rows are cleared and the adapter
 * notified before new data is requested, so fresh results are not appended to old ones.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class MeActiveAssetsRefreshListener implements YListView.OnRefreshListener{
	private final MeActiveAsstesDetailsActivity activity;
	MeActiveAssetsRefreshListener(MeActiveAsstesDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefresh() {
		//刷新的时候清空数据
		activity.pageNo = "1";
		activity.assetsList.clear(); 
		activity.adapter.notifyDataSetChanged();
		activity.loadData();
	}
}
