/*
 * Forwards the contract list's load-more gesture to requestContracts. The contract response
 * listener sets pageIndex from nextPage and turns load-more on or off.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.mitatix.utils.diy.ylistview.YListView;

class NewMeNXBContractLoadMoreListener implements YListView.OnLoadMoreListener {
    final NewMeNXBContractActivity activity;

    NewMeNXBContractLoadMoreListener(NewMeNXBContractActivity newMeNXBContractActivity) {
        activity = newMeNXBContractActivity;
    }

    @Override
    public void onLoadMore() {
        activity.requestContracts();
    }
}
