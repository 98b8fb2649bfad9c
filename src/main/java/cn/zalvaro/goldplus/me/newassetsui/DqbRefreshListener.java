/*
 * Pull-to-refresh for the DQB list. It resets page to "1", empties recordList and redraws before
 * loadData, since the response listener only appends rows.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class DqbRefreshListener implements YListView.OnRefreshListener {
    final NewMeDQBActivity activity;

    DqbRefreshListener(NewMeDQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = "1";
        activity.recordList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadData();
    }
}
