/*
 * Restarts the contract list on refresh. pageIndex goes back to "1", contractList is emptied and
 * the adapter notified before the new request, so the first page does not follow stale rows.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowContractRefreshListener implements YListView.OnRefreshListener {
    final MeBorrowContractActivity activity;

    BorrowContractRefreshListener(MeBorrowContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 刷新
        activity.pageIndex = "1";
        activity.contractList.clear();
        activity.adapter.notifyDataSetChanged();
        // 请求服务器
        activity.requestData();
    }
}
