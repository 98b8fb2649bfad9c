/*
 * Pull-to-refresh restarts the investor-records list from its first page.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.mitatix.utils.diy.ylistview.YListView;

class HqbInvestorRecordsRefreshListener implements YListView.OnRefreshListener {

    final FinanceHqbInvestorRecordsActivity activity;

    HqbInvestorRecordsRefreshListener(FinanceHqbInvestorRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Page is reset and the list is emptied and redrawn before loadRecords. This way the fresh
        // first page replaces the old rows instead of being appended after them.
        activity.page = "1";
        activity.investorRecords.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadRecords();
    }
}
