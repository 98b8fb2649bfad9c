/*
 * Forwards the record list's load-more gesture to loadRecords. The record response listener moves
 * pageIndex forward and turns load-more on or off.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewMeHQBRecordLoadMoreListener implements YListView.OnLoadMoreListener {
    final NewMeHQBRecordActivity activity;

    NewMeHQBRecordLoadMoreListener(NewMeHQBRecordActivity newMeHQBRecordActivity) {
        activity = newMeHQBRecordActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadRecords();
    }
}
