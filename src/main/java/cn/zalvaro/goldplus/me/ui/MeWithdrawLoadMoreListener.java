/*
 * Fetches more withdrawal records by calling MeWithdrawActivity.loadRecords when the YListView
 * fires its load-more event.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class MeWithdrawLoadMoreListener implements YListView.OnLoadMoreListener {
    /**
     * 持有外部类对象的引用
     */
    final MeWithdrawActivity activity;

    MeWithdrawLoadMoreListener(MeWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadRecords();
    }
}
