/*
 * Forwards the list's load-more callback to MeNXBAssetsDetailsActivity.loadAssetsDetails without
 * changing pageNo, unlike the refresh listener, which resets pageNo to "1".
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 加载更多监听器
 *
 */
class MeNXBAssetsDetailsLoadMoreListener implements YListView.OnLoadMoreListener {


	final MeNXBAssetsDetailsActivity activity;

    MeNXBAssetsDetailsLoadMoreListener(MeNXBAssetsDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }


	@Override
	public void onLoadMore() {
		activity.loadAssetsDetails();
	}

	
}
