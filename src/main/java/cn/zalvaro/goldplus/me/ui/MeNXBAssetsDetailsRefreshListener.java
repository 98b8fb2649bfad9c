/*
 * On pull-to-refresh, sets MeNXBAssetsDetailsActivity back to page "1" and clears assetsList. It
 * notifies the adapter so the old rows disappear before loadAssetsDetails refills the list.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 刷新监听器
 */
class MeNXBAssetsDetailsRefreshListener implements YListView.OnRefreshListener {


	final MeNXBAssetsDetailsActivity activity;

    MeNXBAssetsDetailsRefreshListener(MeNXBAssetsDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onRefresh() {
		activity.pageNo = "1";
		activity.assetsList.clear(); 
		activity.adapter.notifyDataSetChanged();
		activity.loadAssetsDetails();
	}
	
}
