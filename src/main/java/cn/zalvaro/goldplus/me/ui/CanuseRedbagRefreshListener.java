/*
 * Restarts the red-bag list on refresh. It sets pageIndex to "1", clears redbagList and notifies
 * the adapter before requesting, so stale rows are gone first.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class CanuseRedbagRefreshListener implements YListView.OnRefreshListener {
    final MeCanuseRedbag redbag;

    CanuseRedbagRefreshListener(MeCanuseRedbag redbag) {
        this.redbag = redbag;
    }

    @Override
    public void onRefresh() {
        // 刷新
        redbag.pageIndex = "1";
        redbag.redbagList.clear();
        redbag.adapter.notifyDataSetChanged();
        // 请求服务器
        redbag.requestData();
    }
}
