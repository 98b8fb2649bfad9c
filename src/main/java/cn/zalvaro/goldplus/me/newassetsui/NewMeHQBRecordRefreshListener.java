/*
 * Restarts the record list from the first page on pull-to-refresh.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewMeHQBRecordRefreshListener implements YListView.OnRefreshListener {
    final NewMeHQBRecordActivity activity;

    NewMeHQBRecordRefreshListener(NewMeHQBRecordActivity newMeHQBRecordActivity) {
        activity = newMeHQBRecordActivity;
    }

    @Override
    public void onRefresh() {
        // Paging goes back to "1" and the list is emptied and redrawn before the request, because
        // the response listener appends records rather than replacing them.
        activity.pageIndex = "1";
        activity.records.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadRecords();
    }
}
