/*
 * Restarts the exit screen's list on pull-to-refresh. Paging goes back to "1" and loaded rows are
 * dropped, because the page parser only appends. The adapter is notified before the new request is
 * sent.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class ExitPullRefreshListener implements YListView.OnRefreshListener {

    final MeExitActivity activity;

    ExitPullRefreshListener(MeExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = "1";
        activity.transactionList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadTransactions("");
    }
}
