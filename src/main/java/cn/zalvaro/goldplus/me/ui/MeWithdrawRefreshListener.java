/*
 * Restarts the withdrawal list on pull-to-refresh. pageNo returns to "1", and transactions is
 * cleared and redrawn empty before loadRecords runs, because the response listener only appends to
 * that list.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class MeWithdrawRefreshListener implements YListView.OnRefreshListener {
    /**
     * 持有外部类对象的引用
     */
    final MeWithdrawActivity activity;

    MeWithdrawRefreshListener(MeWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = "1";
        activity.transactions.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadRecords();
    }
}
