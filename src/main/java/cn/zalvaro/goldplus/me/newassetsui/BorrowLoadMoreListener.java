/*
 * Forwards the list's load-more event to NewBorrowActivity.loadData without touching page, unlike
 * the refresh listener, which resets it first.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowLoadMoreListener implements YListView.OnLoadMoreListener {
    final NewBorrowActivity activity;

    BorrowLoadMoreListener(NewBorrowActivity newBorrowActivity) {
        activity = newBorrowActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadData();
    }
}
