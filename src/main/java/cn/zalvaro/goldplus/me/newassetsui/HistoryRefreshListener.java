/*
 * Restarts the history list when the user pulls to refresh.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

/**
 * 功能描述:新牛宝  刷新
 */
class HistoryRefreshListener implements YListView.OnRefreshListener {

    final NewMeNXBHistoryActivity activity;

    HistoryRefreshListener(NewMeNXBHistoryActivity newMeNXBHistoryActivity) {
        activity = newMeNXBHistoryActivity;
    }

    @Override
    public void onRefresh() {

        // pageIndex goes back to "1", and the records are cleared and redrawn before
        // requestHistory, so the request starts from the first page with no stale rows on screen.
        activity.pageIndex = "1";
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.requestHistory();

    }
}
