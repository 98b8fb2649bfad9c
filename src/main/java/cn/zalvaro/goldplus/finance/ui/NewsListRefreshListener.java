/*
 * Pull-to-refresh for the news list. pageNo is reset and newsList emptied and redrawn before
 * loadNews, so the fresh first page replaces the old rows instead of being appended.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewsListRefreshListener implements YListView.OnRefreshListener {

    final FinanceNewsCenterActivity activity;

    NewsListRefreshListener(FinanceNewsCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = "1";
        activity.newsList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadNews();
    }
}
