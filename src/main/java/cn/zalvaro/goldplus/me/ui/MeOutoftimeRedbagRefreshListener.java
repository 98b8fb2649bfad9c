/*
 * On pull-to-refresh, sets page back to "1", clears redbagRecords and notifies the adapter before
 * loadRedbags fetches again, so new records are not appended after old ones.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 刷新监听器
 *
 */
class MeOutoftimeRedbagRefreshListener implements YListView.OnRefreshListener {


	final MeOutoftimeRedbagAvtivity activity;

    MeOutoftimeRedbagRefreshListener(MeOutoftimeRedbagAvtivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onRefresh() {
		activity.page = "1";
		activity.redbagRecords.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadRedbags();
	}
	
}
