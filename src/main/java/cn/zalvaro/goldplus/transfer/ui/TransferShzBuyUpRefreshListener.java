/*
 * Pull-to-refresh on the transfer buy list. It empties transferItems, redraws the list when an
 * adapter exists, then calls loadData.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class TransferShzBuyUpRefreshListener implements YListView.OnRefreshListener {

    final TransferShzBuyUpActivity activity;

    TransferShzBuyUpRefreshListener(TransferShzBuyUpActivity owner) {
        activity = owner;
    }

    @Override
    public void onRefresh() {
        //清除所有数据
        activity.transferItems.clear();
        // adapter is null-checked because it is assigned when a successful detail reply is bound.
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
        //重新获取服务器端数据
        activity.loadData();
    }
}
