/*
 * Requests more regular invest records by calling loadRecords(false) when the YListView fires its
 * load-more event; refresh calls the same method with true.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 加载更多监听器
 */
class RegularInvestRecordsLoadMoreListener implements YListView.OnLoadMoreListener {
    /**
     * 持有外部类对象的引用
     */
    final MeRegularInvestRecordsActivity activity;

    RegularInvestRecordsLoadMoreListener(MeRegularInvestRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadRecords(false);
    }
}
