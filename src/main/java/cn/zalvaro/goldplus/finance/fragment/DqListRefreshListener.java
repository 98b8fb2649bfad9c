/*
 * Pull-to-refresh callback for a DqListFg that starts the product list over from category "1".
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.mitatix.utils.diy.ylistview.YListView;

class DqListRefreshListener implements YListView.OnRefreshListener {

    final DqListFg fragment;

    DqListRefreshListener(DqListFg dqListFg) {
        fragment = dqListFg;
    }

    @Override
    public void onRefresh() {
        fragment.category = "1";
        fragment.products.clear();
        // The adapter is told before the request, so stale rows vanish while loading.
        fragment.adapter.notifyDataSetChanged();
        fragment.requestData();
    }
}
