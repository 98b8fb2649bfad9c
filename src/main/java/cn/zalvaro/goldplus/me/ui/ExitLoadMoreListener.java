/*
 * Turns a load-more gesture on the exit screen into another transaction request. It neither resets
 * paging nor clears loaded rows, so the page parser appends the new results.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class ExitLoadMoreListener implements YListView.OnLoadMoreListener {

    final MeExitActivity activity;

    ExitLoadMoreListener(MeExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadTransactions("");
    }
}
