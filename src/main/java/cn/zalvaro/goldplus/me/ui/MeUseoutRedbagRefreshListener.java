/*
 * Restarts the Redbag records list on pull-to-refresh. pageNo goes back to "1", and the stored
 * records are cleared and redrawn empty before loadRecords runs, because the response listener
 * only appends to that list.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class MeUseoutRedbagRefreshListener implements YListView.OnRefreshListener {
    /**
     * 持有外部类对象的引用
     */
    final MeUseoutRedbagActivity activity;

    MeUseoutRedbagRefreshListener(MeUseoutRedbagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = "1";
        activity.redBagRecords.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadRecords();
    }
}
