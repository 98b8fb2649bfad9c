/*
 * Binds a caller-supplied list of AccountSummary records to rows of the new_me_borrow_list layout
 * for an Android list view. The caller must pass the list to setItems before the list view asks
 * for a count. The list view then calls getCount and getView for each visible position. getView
 * inflates a row only when no recycled view is offered and caches the five text views in a
 * ViewHolder set as the row's tag. Recycled rows then only have their text rewritten. The filter
 * string is only stored and handed back.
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

public class BorrowAdapter extends BaseAdapter {
	/**
	 * Kept by reference, not copied, so later edits the caller makes to this list appear here. It
	 * stays null until setItems runs, and getCount would throw before then.
	 */
	private ArrayList<AccountSummary> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public BorrowAdapter(Context context){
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
		// The id is the position itself, so after removeItem every later record's id drops by one.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Uses the int overload of ArrayList.remove, so it removes by index and shifts later rows
		// up. The list view shows the change only after notifyDataSetChanged is called.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means there is no row to recycle, so the layout is inflated and each text
		// view is looked up once. A recycled row reuses the holder from its tag and skips
		// findViewById.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_borrow_list, null);
			holder = new ViewHolder();
			holder.amountText = (TextView) view.findViewById(R.id.amount_textview);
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
		// Appending to a StringBuilder turns the remark into text. A null remark would show as the
		// word null.
		holder.dateText.setText(new StringBuilder().append(record.getRemark()).toString());
		// Numeric fields are turned into strings with String.valueOf and then passed to
		// NumberUtils.formatAmount before being shown.
		holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getTotalInterest()))).toString());
		holder.originalAmountText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getProfit()))).toString());
		holder.amountText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getAmount()))).toString());
		return view;	
	}
	
	/**
	 * Static, so it holds no reference to the adapter. One instance lives on each inflated row as
	 * its tag.
	 */
	private static class ViewHolder{
		public TextView appNameText;
		public TextView dateText;
		public TextView interestText;
		public TextView originalAmountText;
		public TextView amountText;
		
	}

}
