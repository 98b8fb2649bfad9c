/*
 * Fills rows of the new_me_borrow_history_list layout from a list of AccountSummary records for an
 * Android list view. setItems must supply the list before the view calls getCount, or the count
 * call fails on the null field. getView creates a row and its ViewHolder of four text views on
 * first use, and on later calls reads that holder back from the recycled view's tag. It then
 * writes the title, remark, total interest and profit into that holder.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.me.model.AccountSummary;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class BorrowHistoryAdapter extends BaseAdapter {
	/**
	 * The caller's own list object, not a copy. It is null until setItems is called.
	 */
	private ArrayList<AccountSummary> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public BorrowHistoryAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		aQuery = new AQuery(context);
	}
	
	public void setItems(ArrayList<AccountSummary> items){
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
	
	public AccountSummary itemAt(int pos){
		return items.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Positions double as ids, so ids are not stable across removals.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Removes by index. Observers are not notified here, so the caller must call
		// notifyDataSetChanged for the list to redraw.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row needs inflating and lookups. A recycled view already carries its
		// ViewHolder in the tag.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_borrow_history_list, null);
			holder = new ViewHolder();
			holder.appNameText = (TextView) view.findViewById(R.id.appName_textview);
			holder.dateText = (TextView) view.findViewById(R.id.date_textview);
			holder.interestText = (TextView) view.findViewById(R.id.interest_textview);
			holder.originalAmountText = (TextView) view.findViewById(R.id.originalAmount_textview);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		AccountSummary record = itemAt(pos);
		holder.appNameText.setText(record.getTitle());
		// A null remark would display as the text null after passing through StringBuilder.append.
		holder.dateText.setText(new StringBuilder().append(record.getRemark()).toString());
		holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getTotalInterest()))).toString());
		// The profit value is shown in the text view held as originalAmountText.
		holder.originalAmountText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getProfit()))).toString());
		return view;	
	}
	
	private static class ViewHolder{
		public TextView appNameText;
		public TextView dateText;
		public TextView interestText;
		public TextView originalAmountText;
	}
}
