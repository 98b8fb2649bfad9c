/*
 * Lists InterestSummary records in rows of the new_me_hqb_details_list layout, each showing a
 * description, a signed principal amount and a period value. setItems must provide the list before
 * the list view calls getCount. getView inflates a row and its three-view ViewHolder only when
 * nothing is recycled. It then picks the amount's sign and color by comparing the product name
 * with fixed descriptions. Amounts are formatted with a DecimalFormat pattern of two fixed
 * decimals.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.me.model.InterestSummary;

import com.androidquery.AQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HqbDetailsAdapter extends BaseAdapter {
	/**
	 * The caller's list object, kept without copying. It is null until setItems is called.
	 */
	private ArrayList<InterestSummary> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public HqbDetailsAdapter(Context context){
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
		return pos;
	}
	
	public void removeItem(int pos) {
		// Removes by position. The caller must notify the list view to see the change.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows are inflated. Recycled rows keep their holder in the tag.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_hqb_details_list, null);
			holder = new ViewHolder();
			holder.transactionDescText = (TextView) view.findViewById(R.id.transactionDesc_textview);
			holder.amountText = (TextView) view.findViewById(R.id.amount_textview);
			holder.dateText = (TextView) view.findViewById(R.id.date_textview);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		InterestSummary record = itemAt(pos);
		String desc = record.getProductName();
		// Red is set first because a recycled row may still carry green from its earlier record.
		// Only the minus branches below override it.
		holder.amountText.setTextColor(Color.parseColor("#ff0000"));	
		
		// TextUtils.equals treats a null name as unequal to these strings, so a null description
		// falls through to the plus branch.
		if(TextUtils.equals(desc, "活期提现") ||TextUtils.equals(desc, "活期手工取现") ){
			// A principal of 12.5 formats with pattern 0.00 to 12.50 and shows as -12.50 in green.
			holder.amountText.setText("-" +new DecimalFormat("0.00").format(record.getPrincipal()));
			holder.amountText.setTextColor(Color.parseColor("#68b24a"));
		}else if(TextUtils.equals(desc, "活期支付")){
			holder.amountText.setText("-" + new DecimalFormat("0.00").format(record.getPrincipal()));
			holder.amountText.setTextColor(Color.parseColor("#68b24a"));
		}else{
			// Any other description shows a plus sign, so 12.5 becomes +12.50 in the red set
			// above.
			holder.amountText.setText( "+" + new DecimalFormat("0.00").format(record.getPrincipal()));	
		}
		
		holder.transactionDescText.setText(record.getProductName());
		// The period type is converted to text through StringBuilder for the date view.
		holder.dateText.setText(new StringBuilder().append(record.getPeriodType()).toString());	
		
		return view;	
	}
	
	private static class ViewHolder{
		public TextView transactionDescText;
		public TextView amountText;
		public TextView dateText;
	}

}
