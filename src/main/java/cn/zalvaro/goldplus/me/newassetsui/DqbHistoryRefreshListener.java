/*
 * Restarts the history list from page "1" on pull-to-refresh. It empties the records and redraws
 * the adapter before requesting, so old rows vanish immediately.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class DqbHistoryRefreshListener implements YListView.OnRefreshListener {
    final NewMeDQBHistoryActivity activity;

    DqbHistoryRefreshListener(NewMeDQBHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.page = "1";
        this.activity.recordList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadData();
    }
}
