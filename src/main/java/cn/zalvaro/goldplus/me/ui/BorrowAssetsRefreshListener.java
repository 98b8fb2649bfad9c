/*
 * Restarts the borrow-assets list on refresh. It sets pageIndex back to "1", empties assetsList
 * and notifies the adapter before requesting again, so the first page is not appended after old
 * rows.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class BorrowAssetsRefreshListener implements YListView.OnRefreshListener {
    final MeBorrowAssetsActivity activity;

    BorrowAssetsRefreshListener(MeBorrowAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 刷新
        activity.pageIndex = "1";
        activity.assetsList.clear();
        activity.adapter.notifyDataSetChanged();
        // 请求服务器
        activity.requestData();
    }
}
