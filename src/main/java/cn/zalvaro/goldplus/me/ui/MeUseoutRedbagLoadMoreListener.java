/*
 * Fetches more records by calling loadRecords when the YListView fires its load-more event. That
 * event is only enabled after the response listener calls setmCanLoadMore(true).
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class MeUseoutRedbagLoadMoreListener implements YListView.OnLoadMoreListener {
    /**
     * 持有外部类对象的引用
     */
    final MeUseoutRedbagActivity activity;

    MeUseoutRedbagLoadMoreListener(MeUseoutRedbagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadRecords();
    }
}
