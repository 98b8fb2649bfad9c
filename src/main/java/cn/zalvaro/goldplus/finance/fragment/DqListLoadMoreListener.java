/*
 * Load-more callback for a DqListFg list; each time the list asks for more rows it calls
 * fragment.requestData.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.mitatix.utils.diy.ylistview.YListView;

class DqListLoadMoreListener implements YListView.OnLoadMoreListener {

    final DqListFg fragment;

    DqListLoadMoreListener(DqListFg dqListFg) {
        fragment = dqListFg;
    }

    @Override
    public void onLoadMore() {
        fragment.requestData();
    }
}
