/*
 * Asks MeBorrowAssetsActivity for another page when the list wants more.
 * BorrowAssetsResponseListener has already moved pageIndex to the server's nextPage.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowAssetsLoadMoreListener implements YListView.OnLoadMoreListener {
    final MeBorrowAssetsActivity activity;

    BorrowAssetsLoadMoreListener(MeBorrowAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestData();
    }
}
