/*
 * Requests another page of contracts when the list wants more. BorrowContractResponseListener has
 * already set pageIndex to the server's nextPage.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowContractLoadMoreListener implements YListView.OnLoadMoreListener {
    final MeBorrowContractActivity activity;

    BorrowContractLoadMoreListener(MeBorrowContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestData();
    }
}
