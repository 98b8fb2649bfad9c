/*
 * Forwards the YListView load-more event to the activity's loadData. Paging state lives in
 * activity.pageNo, which the detail response listener sets.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class MeActiveAssetsLoadMoreListener implements YListView.OnLoadMoreListener{
	private final MeActiveAsstesDetailsActivity activity;
	MeActiveAssetsLoadMoreListener(MeActiveAsstesDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onLoadMore() {
		activity.loadData();
	}
}
