/*
 * Fills rows of the new_me_hqb_details_select layout from a list of InterestSummary records for a
 * list view. The list must be handed over with setItems before the view calls getCount. getView
 * creates a row and caches its four text views in a ViewHolder tag only when no recycled view
 * arrives. Each call then writes the product name, principal, period type and accrued interest
 * straight into those views.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.me.model.InterestSummary;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class HqbDetailsSelectAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied. It must be set before getCount or itemAt is called.
	 */
	private ArrayList<InterestSummary> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public HqbDetailsSelectAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		aQuery = new AQuery(context);
	}
	
	public void setItems(ArrayList<InterestSummary> items){
		this.items = items;
	}
	
	public String getFilter(){
		return this.filter;
	}
	
	public void setFilter(String filter){
		this.filter = filter;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	public InterestSummary itemAt(int pos){
		return items.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Positions serve as ids, so they shift after a removal.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Removes by index. No redraw happens until notifyDataSetChanged is called.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and looked up once. Recycled rows reuse the tagged holder.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_hqb_details_select, null);
			holder = new ViewHolder();
			holder.transactionDescText = (TextView) view.findViewById(R.id.transactionDesc_textview);
			holder.amountText = (TextView) view.findViewById(R.id.amount_textview);
			holder.dateText = (TextView) view.findViewById(R.id.date_textview);
			holder.currentAmountText = (TextView) view.findViewById(R.id.currentAmount_textview);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		InterestSummary record = itemAt(pos);
		holder.transactionDescText.setText(record.getProductName());
		// The principal is shown as StringBuilder renders it, with no amount formatting applied.
		holder.amountText.setText(new StringBuilder().append(record.getPrincipal()).toString());
		holder.dateText.setText(new StringBuilder().append(record.getPeriodType()).toString());	
		// A fixed label is prefixed to the accrued-interest value before it is shown in the
		// current-amount view.
		holder.currentAmountText.setText("活期余额：" + new StringBuilder().append(record.getInterestAccrued()).toString());	
		
		
		return view;	
	}
	
	private static class ViewHolder{
		public TextView transactionDescText;
		public TextView amountText;
		public TextView dateText;
		public TextView currentAmountText;
	}

}
