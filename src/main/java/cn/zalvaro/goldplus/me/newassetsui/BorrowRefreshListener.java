/*
 * Restarts the borrow list from the beginning when the user pulls to refresh.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowRefreshListener implements YListView.OnRefreshListener {

    final NewBorrowActivity activity;

    BorrowRefreshListener(NewBorrowActivity newBorrowActivity) {
        activity = newBorrowActivity;
    }

    @Override
    public void onRefresh() {
        // Page is reset to "1" and the list is emptied and redrawn before loadData, so loadData
        // runs with the first page and an empty list already on screen.
        activity.page = "1";
        activity.borrowList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadData();
    }
}
