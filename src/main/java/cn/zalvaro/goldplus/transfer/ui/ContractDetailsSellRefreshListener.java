/*
 * Handles pull-to-refresh on the sell contract details list. It empties the activity's trades
 * list, redraws the now-empty list, then has the activity request the data again.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class ContractDetailsSellRefreshListener implements YListView.OnRefreshListener {
    final ContractDetailsSellActivity activity;

    ContractDetailsSellRefreshListener(ContractDetailsSellActivity owner) {
        activity = owner;
    }

    @Override
    public void onRefresh() {
        //清除所有数据
        activity.trades.clear();
        // adapter is used without a null check, so it must be set before a refresh can fire.
        activity.adapter.notifyDataSetChanged();
        //重新获取服务器端数据
        activity.requestData();
    }
}
