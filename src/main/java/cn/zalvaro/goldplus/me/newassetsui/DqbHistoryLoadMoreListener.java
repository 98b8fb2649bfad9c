/*
 * Forwards the list's load-more gesture to the activity's loadData without touching page, so the
 * value stored by the last response stays in place.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class DqbHistoryLoadMoreListener implements YListView.OnLoadMoreListener {
    final NewMeDQBHistoryActivity activity;

    DqbHistoryLoadMoreListener(NewMeDQBHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.loadData();
    }
}
