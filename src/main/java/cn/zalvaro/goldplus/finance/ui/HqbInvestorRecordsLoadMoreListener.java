/*
 * Hooks the list's load-more gesture to the activity's loadRecords without touching page.
 * HqbInvestorRecordsResponseListener is what moves page to the next value.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class HqbInvestorRecordsLoadMoreListener implements YListView.OnLoadMoreListener {

    final FinanceHqbInvestorRecordsActivity activity;

    HqbInvestorRecordsLoadMoreListener(FinanceHqbInvestorRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadRecords();
    }
}
