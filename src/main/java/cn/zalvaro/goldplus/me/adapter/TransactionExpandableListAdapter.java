/*
 * Drives an expandable list where each group row shows one transaction from groupTransactions, and
 * each group has exactly one child row that lays out every entry of childTransactions along with a
 * collapse control. Both lists must be set through their setters before the list is drawn, and the
 * child list is shared by all groups rather than kept per group. Tapping the collapse control
 * changes no state here: NxbCollapseClickListener hands the group position to the
 * NxbOnCollapseListener supplied at construction.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeTransaction;

import java.util.ArrayList;

/***
 * Groups are transactions; the single child lists the child transactions
 * and offers a collapse button.
 */
public class TransactionExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private LayoutInflater inflater;
	ArrayList<MeTransaction> childTransactions;
	private ArrayList<MeTransaction> groupTransactions;
	
	/**
	 * Left package-private so NxbCollapseClickListener can call it; it is looked up afresh on each
	 * click.
	 */
	NxbOnCollapseListener collapseListener;

	public interface NxbOnCollapseListener {
		public void onCollapse(int groupPosition);		
	}
	
	public TransactionExpandableListAdapter(Context context,
			NxbOnCollapseListener collapseListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.collapseListener = collapseListener;
	}

	public void setGroupTransactions(ArrayList<MeTransaction> groupTransactions) {
		this.groupTransactions = groupTransactions;
	}

	public void setChildTransactions(ArrayList<MeTransaction> childTransactions) {
		this.childTransactions = childTransactions;
	}

	public MeTransaction getGroupTransaction(int groupPosition) {
		return groupTransactions.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groupTransactions.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.getGroupTransaction(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	static class NxbChildViewHolder {
		TextView incomeNameView;
		TextView incomePayView;
	}

	/**
	 * Used for both the group row and the child row, and each fills only the fields its own layout
	 * has.
	 */
	class NxbGroupViewHolder {
		 TextView productNameView;
		 TextView tradeTimeView;
		 TextView tradeAmountView;
		 TextView statusView;
		 View unusedView;
		 LinearLayout itemsLayout;
		 LinearLayout collapseView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		NxbGroupViewHolder holder;
		if (convertView == null) {
			holder = new NxbGroupViewHolder();
			convertView = inflater.inflate(R.layout.me_transaction_reccords_list,
					null);
			holder.productNameView = (TextView) convertView
					.findViewById(R.id.productName);
			holder.tradeTimeView = (TextView) convertView
					.findViewById(R.id.tradeTime);
			holder.tradeAmountView = (TextView) convertView
					.findViewById(R.id.tradeAmount);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (NxbGroupViewHolder) convertView.getTag();
		}

		MeTransaction groupTransaction = this.getGroupTransaction(groupPosition);

		holder.productNameView.setText(groupTransaction.getTransactionDescription());
		holder.tradeTimeView.setText(groupTransaction.getTradeDate());
		holder.tradeAmountView.setText(groupTransaction.getTradeAmount()+"");
		holder.statusView.setText(groupTransaction.getStatus()+"");

		return convertView;
	}
	
	public MeTransaction getChildTransaction(int groupPosition, int childPosition) {
		// The group is not used to pick the list, so any group yields the same child transactions.
		return childTransactions.get(childPosition);
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at one: the single child view renders the whole child list itself.
		return 1;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.getChildTransaction(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only childPosition 0 is ever asked for, given one child per group.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		NxbGroupViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_transaction_exitreccords_list, null);
			holder = new NxbGroupViewHolder();
			holder.collapseView = (LinearLayout) convertView
					.findViewById(R.id.colseUp);
			holder.itemsLayout = (LinearLayout) convertView
					.findViewById(R.id.itemLay);
			convertView.setTag(holder);
		} else {
			holder = (NxbGroupViewHolder) convertView.getTag();
		}
		
		// Empties the container first so a reused child view does not keep items from its previous
		// bind.
		holder.itemsLayout.removeAllViews();
		
		// Item views are inflated anew for every child transaction on every bind and added in list
		// order; the holder object is discarded after its two TextViews are filled.
		for (int i = 0; i < childTransactions.size(); i++) {
			View view = inflater.inflate(R.layout.me_exit_list_item_item, null);
			NxbChildViewHolder itemholder=new NxbChildViewHolder();    
			itemholder.incomeNameView = (TextView) view.findViewById(R.id.incomeName);
			itemholder.incomePayView = (TextView) view.findViewById(R.id.incomePay);	
			
			itemholder.incomeNameView.setText(childTransactions.get(i).getTransactionDescription());
			itemholder.incomePayView.setText(childTransactions.get(i).getTradeAmount());
		     holder.itemsLayout.addView(view);
		}

		// Rebound every time because a recycled child view may now sit under another group, and
		// the listener must report the current groupPosition.
		holder.collapseView.setOnClickListener(new NxbCollapseClickListener(this,
				groupPosition));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		// False because ids are just positions.
		return false;
	}

}
