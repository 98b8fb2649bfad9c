/*
 * Load-more callback for the DQB list that only calls loadData; DqbListResponseListener is what
 * moves page on to nextPage.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class DqbLoadMoreListener implements YListView.OnLoadMoreListener{
    final NewMeDQBActivity activity;

    DqbLoadMoreListener(NewMeDQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadData();
    }
}
