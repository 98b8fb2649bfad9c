/*
 * Forwards the list's load-more callback to MeOutoftimeRedbagAvtivity.loadRedbags without touching
 * page, which the response listener sets from nextPage.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 加载更多监听器
 */
class MeOutoftimeRedbagLoadMoreListener implements YListView.OnLoadMoreListener {


	final MeOutoftimeRedbagAvtivity activity;

    MeOutoftimeRedbagLoadMoreListener(MeOutoftimeRedbagAvtivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onLoadMore() {
		activity.loadRedbags();
	}

	
}
