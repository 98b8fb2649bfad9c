/*
 * Keeps at most one transaction group open in MeInvestActivity's list. Expanding a group collapses
 * every other index of transactionList. The expanded group then either loads more transactions for
 * its contract id, or is collapsed again when that id is empty.
 */
package cn.zalvaro.goldplus.me.ui;

import android.widget.ExpandableListView;

/**
 * 分组展开监听器：只保留当前分组展开
 *
 */
class MeInvestGroupExpandListener implements ExpandableListView.OnGroupExpandListener {


	final MeInvestActivity activity;

    MeInvestGroupExpandListener(MeInvestActivity activityy)
    {
        super();
        this.activity = activityy;
    }
	
	@Override
	public void onGroupExpand(int groupPosition)
	{
		for ( int i=0; i < activity.transactionList.size(); i++ )
		{
			if (groupPosition != i) 
			{
				activity.listView.collapseGroup(i);
			} 
			else
			{
				if (activity.transactionList.get(groupPosition).getContractId().equals("")) 
				{
					activity.listView.collapseGroup(i);
				}
				else
				{
					activity.loadMoreTransactions(activity.transactionList.get(groupPosition).getContractId());
				}
			}
		}
	}
	
}
