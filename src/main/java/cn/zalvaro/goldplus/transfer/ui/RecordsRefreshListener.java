package cn.zalvaro.goldplus.transfer.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class RecordsRefreshListener implements YListView.OnRefreshListener {
    final TradeRecordActivity activity;

    RecordsRefreshListener(TradeRecordActivity owner) {
        activity = owner;
    }

    /**
     * Starts again from the first page; the rows are cleared because responses append to them.
     */
    @Override
    public void onRefresh() {
        activity.page = "1";
        activity.records.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadRecords();
    }
}
