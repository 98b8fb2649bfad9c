/*
 * Restarts the list on refresh. It resets pageIndex to "1", clears assetsList and notifies the
 * adapter before requesting, so the first page does not follow old rows.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class DqbAssetsRefreshListener implements YListView.OnRefreshListener {
    final MeDQBAssetsDetailsActivity activity;

    DqbAssetsRefreshListener(MeDQBAssetsDetailsActivity activity) {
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
