/*
 * Reloads the contract list from the start on pull-to-refresh.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewMeNXBContractRefreshListener implements YListView.OnRefreshListener {
    final NewMeNXBContractActivity activity;

    NewMeNXBContractRefreshListener(NewMeNXBContractActivity newMeNXBContractActivity) {
        activity = newMeNXBContractActivity;
    }

    @Override
    public void onRefresh() {
        // The page goes back to "1" and items is emptied and redrawn first, because the response
        // listener appends to items.
        activity.pageIndex = "1";
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.requestContracts();
    }
}
