/*
 * Lets the expandable transaction adapter collapse a group on the exit screen. It forwards the
 * adapter's callback, with the same group position, to the activity's list view.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.me.adapter.TransactionExpandableAdapter;

class ExitGroupCollapseListener implements TransactionExpandableAdapter.OnCollapseListener {

    final MeExitActivity activity;

    ExitGroupCollapseListener(MeExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCollapse(int groupPosition) {
        activity.listView.collapseGroup(groupPosition);
    }
}
