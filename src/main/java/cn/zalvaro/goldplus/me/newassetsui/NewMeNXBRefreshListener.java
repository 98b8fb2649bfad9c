/*
 * On pull-to-refresh, empties items and redraws the list before calling requestData, because the
 * NXB response listener appends rows rather than replacing them.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewMeNXBRefreshListener implements YListView.OnRefreshListener {
    final NewMeNXBActivity activity;

    NewMeNXBRefreshListener(NewMeNXBActivity newMeNXBActivity) {
        activity = newMeNXBActivity;
    }

    @Override
    public void onRefresh() {

        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.requestData();
    }
}
