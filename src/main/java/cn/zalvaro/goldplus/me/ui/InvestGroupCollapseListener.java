/*
 * Lets the invest screen's expandable list adapter collapse a group. It forwards the adapter's
 * collapse callback, with the same group position, to the activity's list view.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.me.adapter.TransactionExpandableListAdapter;

class InvestGroupCollapseListener implements TransactionExpandableListAdapter.NxbOnCollapseListener {

    final MeInvestActivity activity;

    InvestGroupCollapseListener(MeInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCollapse(int groupPosition) {
        activity.listView.collapseGroup(groupPosition);
    }
}
