/*
 * Hooks the list's load-more gesture to loadNews without touching pageNo. NewsListResponseListener
 * sets pageNo from the previous reply's nextPage.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewsListLoadMoreListener implements YListView.OnLoadMoreListener {

    final FinanceNewsCenterActivity activity;

    NewsListLoadMoreListener(FinanceNewsCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNews();
    }
}
