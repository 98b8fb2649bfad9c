/*
 * Reloads the regular invest records on pull-to-refresh by calling loadRecords(true), the same
 * method that load-more calls with false.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 刷新监听器
 */
class RegularInvestRecordsRefreshListener implements YListView.OnRefreshListener {
    /**
     * 持有外部类对象的引用
     */
    final MeRegularInvestRecordsActivity activity;
    RegularInvestRecordsRefreshListener(MeRegularInvestRecordsActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onRefresh() {
        activity.loadRecords(true);
    }
}
