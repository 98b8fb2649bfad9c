/*
 * Shows a list of RedeemRecord entries in rows of the new_me_nxb_assets_details_list layout for a
 * list view. setItems must supply the list before the view asks for a count. getView inflates a
 * row and its six-view ViewHolder only when it is not given a recycled view. It first styles the
 * balance text by the sign of the balance, then fills the code, start date, count, amount and fee
 * views. Money values pass through NumberUtils.formatAmount after String.valueOf.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.me.model.RedeemRecord;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class NxbAssetsDetailsAdapter extends BaseAdapter {
	/**
	 * The caller's own list, not a copy. getCount and itemAt read it directly, so it must not be
	 * null.
	 */
	private ArrayList<RedeemRecord> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public NxbAssetsDetailsAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		aQuery = new AQuery(context);
	}
	
	public void setItems(ArrayList<RedeemRecord> items){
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
	
	public RedeemRecord itemAt(int pos){
		return items.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The id is the position, so it does not follow a record after removals.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Index removal that shifts later entries. Call notifyDataSetChanged afterwards so the
		// list updates.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row needs inflating and lookups. Otherwise the holder comes back from the
		// recycled view's tag.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_nxb_assets_details_list, null);
			holder = new ViewHolder();
			holder.appNameText = (TextView) view.findViewById(R.id.appName_textview_nxb);
			holder.dateText = (TextView) view.findViewById(R.id.date_textview_nxb);
			holder.biddingNumberText = (TextView) view.findViewById(R.id.biddingNumber_textview_nxb);
			holder.netWorthText = (TextView) view.findViewById(R.id.netWorth_textview_nxb);
			holder.marketValueText = (TextView) view.findViewById(R.id.marketValue_textview_nxb);
			holder.interestText = (TextView) view.findViewById(R.id.interest_textview_nxb);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		RedeemRecord record = itemAt(pos);
		// Every branch below sets a color, so no recycled row keeps a color from its earlier
		// record.
		holder.interestText.setTextColor(Color.parseColor("#ff9000"));
		double changes = record.getBalance();
		// A positive balance gets a plus sign and red, so 12.5 shows as + followed by
		// formatAmount("12.5"). Zero, including -0.0, is orange with no sign. Anything else is
		// green, and NaN also lands there because it fails both comparisons.
		if(changes > 0){
			holder.interestText.setText("+"+NumberUtils.formatAmount(String.valueOf(record.getBalance())));
			holder.interestText.setTextColor(Color.parseColor("#ff0000"));
		}else if(changes == 0){
			holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getBalance()))).toString());
			holder.interestText.setTextColor(Color.parseColor("#ff9000"));
		}else{
			// No sign is added here. The text is whatever formatAmount returns for the negative
			// value.
			holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getBalance()))).toString());
			holder.interestText.setTextColor(Color.parseColor("#68b24a"));
		}
		
		// The record's code goes into appNameText, and the start date goes into dateText.
		holder.appNameText.setText(new StringBuilder().append(record.getCode()).toString());
		holder.dateText.setText(new StringBuilder().append(record.getStartDate()).toString());
		// The count is shown as text in the view held as biddingNumberText.
		holder.biddingNumberText.setText(new StringBuilder().append(record.getCount()).toString());
		holder.netWorthText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getAmount()))).toString());
		// The fee is formatted and shown in the view held as marketValueText.
		holder.marketValueText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getFee()))).toString());
					
		return view;	
	}
	
	private static class ViewHolder{
		public TextView appNameText;
		public TextView dateText;
		public TextView biddingNumberText;
		public TextView netWorthText;
		public TextView marketValueText;
		public TextView interestText;
	}

}
