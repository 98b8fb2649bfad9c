/*
 * Bridges the list's load-more gesture to the assets-details screen: each load-more callback asks
 * the activity to request data again.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class AssetsDetailsRefreshListener implements YListView.OnLoadMoreListener {

    final MeDQBAssetsDetailsActivity activity;

    AssetsDetailsRefreshListener(MeDQBAssetsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestData();
    }
}
