/*
 * Forwards the list's load-more event to requestHistory and leaves pageIndex as
 * HistoryResponseListener last set it from the server's nextPage.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class HistoryLoadMoreListener implements YListView.OnLoadMoreListener {
    final NewMeNXBHistoryActivity activity;

    HistoryLoadMoreListener(NewMeNXBHistoryActivity newMeNXBHistoryActivity) {
        activity = newMeNXBHistoryActivity;
    }

    @Override
    public void onLoadMore() {
        activity.requestHistory();
    }
}
