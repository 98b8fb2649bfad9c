/*
 * Pull-to-refresh callback for the borrow history list. It resets page to "1", empties borrowList
 * and reloads.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowHistoryRefreshListener implements YListView.OnRefreshListener {
    final NewBorrowHistoryActivity activity;

    BorrowHistoryRefreshListener(NewBorrowHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = "1";
        activity.borrowList.clear();
        // Notifying right after clearing keeps the view from showing rows the list no longer
        // holds.
        activity.adapter.notifyDataSetChanged();
        activity.loadData();
    }
}
