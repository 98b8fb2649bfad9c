/*
 * Load-more callback of the borrow history list; it only calls the activity's loadData and passes
 * no page itself.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowHistoryLoadMoreListener implements YListView.OnLoadMoreListener{
    final NewBorrowHistoryActivity activity;

    BorrowHistoryLoadMoreListener(NewBorrowHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadData();
    }
}
