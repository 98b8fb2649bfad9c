/*
 * Load-more hook for TradeRecordActivity's paged list. records is not cleared, so the next page's
 * rows are appended after those already shown.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class RecordsLoadMoreListener implements YListView.OnLoadMoreListener {
    final TradeRecordActivity activity;

    RecordsLoadMoreListener(TradeRecordActivity owner) {
        activity = owner;
    }

    /**
     * Requests the next page, whose number RecordsSuccessListener kept from the last reply.
     */
    @Override
    public void onLoadMore() {
        activity.page = String.valueOf(activity.pageIndex);
        activity.loadRecords();
    }
}
