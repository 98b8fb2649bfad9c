/*
 * Shows a caller-supplied list of ProductInfo records in rows of the
 * new_me_dqb_assets_details_list layout. The list must be set through setItems before the list
 * view calls getCount. getView inflates a row only when none is given to recycle and stores its
 * five text views in a ViewHolder tag for reuse. It then overwrites each text view with fields of
 * the record at that position. Amount and rate are formatted through NumberUtils, and the rate
 * gets a trailing percent sign.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.me.model.ProductInfo;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class DqbAssetsDetailsAdapter extends BaseAdapter {
	/**
	 * Held by reference. It must be non-null before any count or lookup, since getCount and itemAt
	 * read it directly.
	 */
	private ArrayList<ProductInfo> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public DqbAssetsDetailsAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		aQuery = new AQuery(context);
	}
	
	public void setItems(ArrayList<ProductInfo> items){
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
	
	public ProductInfo itemAt(int pos){
		return items.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Returns the position as the id, so an id names a slot, not a product.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Index-based removal that shifts later items. Call notifyDataSetChanged afterwards so the
		// list redraws.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and findViewById happen only for a new row. Recycled rows take their holder
		// from the tag.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_dqb_assets_details_list, null);
			holder = new ViewHolder();
			holder.appNameText = (TextView) view.findViewById(R.id.appName_textview);
			holder.dateText = (TextView) view.findViewById(R.id.date_textview);
			holder.termsText = (TextView) view.findViewById(R.id.terms_textview);
			holder.amountText = (TextView) view.findViewById(R.id.amount_textview);
			holder.rateText = (TextView) view.findViewById(R.id.rate_textview);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		ProductInfo record = itemAt(pos);
		// Holder names follow the layout ids. They receive the product id, product name, terms,
		// amount and rate, in that order.
		holder.appNameText.setText(record.getProductId());
		holder.dateText.setText(new StringBuilder().append(record.getProductName()).toString());
		// The text view held as termsText receives the start date value.
		holder.termsText.setText(new StringBuilder().append(record.getStartDate()).toString());
		holder.amountText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getAmount()))).toString());
		// The rate is formatted, then a percent sign is appended. A rate of 4.5 becomes
		// formatAmount("4.5") followed by "%".
		holder.rateText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getRate()))).append("%").toString());
		
		return view;	
	}
	
	private static class ViewHolder{
		public TextView appNameText;
		public TextView dateText;
		public TextView termsText;
		public TextView amountText;
		public TextView rateText;
	}

}
