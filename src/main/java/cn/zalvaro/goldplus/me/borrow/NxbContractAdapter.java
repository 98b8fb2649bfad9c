/*
 * Binds a list of TradeRecord entries to rows of the new_me_nxb_contract_list layout for an
 * Android list view. The caller must pass the list to setItems before getCount is called. getView
 * inflates a row and caches its five text views in a ViewHolder tag only when no recycled view is
 * offered. It then colors and signs the total-interest text by the sign of the interest total.
 * Last, it writes the trade id, principal, finished tenor and interest into the remaining views.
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

import cn.zalvaro.goldplus.me.model.TradeRecord;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class NxbContractAdapter extends BaseAdapter {
	/**
	 * Kept as the caller's list reference. It is null until setItems runs, and getCount reads it
	 * unchecked.
	 */
	private ArrayList<TradeRecord> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public NxbContractAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		aQuery = new AQuery(context);
	}
	
	public void setItems(ArrayList<TradeRecord> items){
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
	
	public TradeRecord itemAt(int pos){
		return items.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Returns the position as the id, so ids move when rows are removed.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Removes the trade at that index, shifting the rest up. The adapter does not notify the
		// view by itself.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means a new row, so it is inflated and its views looked up once. Recycled
		// rows reuse their tagged holder.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_nxb_contract_list, null);
			holder = new ViewHolder();
			holder.dateText = (TextView) view.findViewById(R.id.date_textview_nxb);
			holder.priceText = (TextView) view.findViewById(R.id.price_textview_nxb);
			holder.biddingNumberText = (TextView) view.findViewById(R.id.biddingNumber_textview_nxb);
			holder.marketValueText = (TextView) view.findViewById(R.id.marketValue_textview_nxb);
			holder.interestText = (TextView) view.findViewById(R.id.interest_textview_nxb);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		TradeRecord record = itemAt(pos);
		// Each branch below sets its own color as well, so a recycled row never keeps a stale
		// color.
		holder.interestText.setTextColor(Color.parseColor("#ff9000"));
		double interest = record.getInterestTotal();
		// A positive total gets a plus prefix and red, so 8.2 shows as + followed by
		// formatAmount("8.2"). Exactly zero is orange without a sign. A negative value or NaN
		// falls to the green branch.
		if(interest > 0){
			holder.interestText.setText("+"+NumberUtils.formatAmount(String.valueOf(record.getInterestTotal())));
			holder.interestText.setTextColor(Color.parseColor("#ff0000"));
		}else if(interest == 0){
			holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getInterestTotal()))).toString());
			holder.interestText.setTextColor(Color.parseColor("#ff9000"));
		}else{
			// No plus or minus is added here. The shown text is formatAmount's output for the
			// value as it is.
			holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getInterestTotal()))).toString());
			holder.interestText.setTextColor(Color.parseColor("#68b24a"));
		}
		
		// The trade id is shown in the view held as dateText.
		holder.dateText.setText(new StringBuilder().append(record.getTradeId()).toString());
		holder.priceText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getPrincipal()))).toString());
		// The finished tenor is converted to text through StringBuilder, so a null would show as
		// null.
		holder.biddingNumberText.setText(new StringBuilder().append(record.getFinishTenor()).toString());
		// The per-trade interest is formatted and shown in the view held as marketValueText.
		holder.marketValueText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getInterest()))).toString());
				
		return view;	
	}
	
	private static class ViewHolder{
		public TextView priceText;
		public TextView biddingNumberText;
		public TextView marketValueText;
		public TextView interestText;
		public TextView dateText;
	}

}
