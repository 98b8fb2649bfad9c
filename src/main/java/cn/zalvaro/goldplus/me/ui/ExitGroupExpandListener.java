/*
 * Keeps at most one group open on the exit screen and fetches the details of the group just
 * opened, using the contract id of the matching entry in the activity's transaction list.
 */
package cn.zalvaro.goldplus.me.ui;

import android.widget.ExpandableListView;

class ExitGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final MeExitActivity activity;

    ExitGroupExpandListener(MeExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // If groupPosition is not below the list size, nothing is fetched and every listed group
        // is collapsed.
        for (int i = 0; i < activity.transactionList.size(); i++) {
            // 只保留被选中的group展开，并加载其明细
            if (groupPosition != i) {
                activity.listView.collapseGroup(i);
            } else {
                String contractId = activity.transactionList.get(groupPosition).getContractId();
                activity.loadMoreTransactions(contractId);
            }
        }
    }
}
