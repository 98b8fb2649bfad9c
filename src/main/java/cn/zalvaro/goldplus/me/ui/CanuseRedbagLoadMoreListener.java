/*
 * Asks MeCanuseRedbag for another page when the list wants more. CanuseRedbagResponseListener has
 * already moved pageIndex to nextPage.
 */
package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class CanuseRedbagLoadMoreListener implements YListView.OnLoadMoreListener {
    final MeCanuseRedbag redbag;

    CanuseRedbagLoadMoreListener(MeCanuseRedbag redbag) {
        this.redbag = redbag;
    }

    @Override
    public void onLoadMore() {
        redbag.requestData();
    }
}
