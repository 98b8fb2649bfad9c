/*
 * Renders a caller-supplied list of PaymentRecord entries into rows of the
 * new_me_dqb_details_history_list layout for a list view. setItems must run before the list asks
 * for a count. getView builds a row and its ViewHolder only when no recycled view is passed in,
 * and keeps the holder in the view's tag for reuse. Each call then writes the order id, product
 * name, status, paid amount and refund into the five cached text views.
 */
package cn.zalvaro.goldplus.me.borrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.me.model.PaymentRecord;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class DqbDetailsHistoryAdapter extends BaseAdapter {
	/**
	 * Shared with the caller, not copied. It stays null until setItems, so getCount must not run
	 * before it.
	 */
	private ArrayList<PaymentRecord> items;
	private String filter;
	private Context context;
	private LayoutInflater inflater;
	AQuery aQuery;

	public DqbDetailsHistoryAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		aQuery = new AQuery(context);
	}
	
	public void setItems(ArrayList<PaymentRecord> items){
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
	
	public PaymentRecord itemAt(int pos){
		return items.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are positions and change when rows are removed.
		return pos;
	}
	
	public void removeItem(int pos) {
		// Removes the entry at that index, shifting the rest up. The adapter does not notify the
		// view itself.
		items.remove(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view forces inflation and one-time lookups. Otherwise the cached holder on the
		// recycled row is used.
		if(view == null){
			view = inflater.inflate(R.layout.new_me_dqb_details_history_list, null);
			holder = new ViewHolder();
			holder.appNameText = (TextView) view.findViewById(R.id.appName_textview);
			holder.dateText = (TextView) view.findViewById(R.id.date_textview);
			holder.termsText = (TextView) view.findViewById(R.id.terms_textview);
			holder.amountText = (TextView) view.findViewById(R.id.amount_textview);
			holder.interestText = (TextView) view.findViewById(R.id.interest_textview);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();	
		}
		PaymentRecord record = itemAt(pos);
		// The order id goes into the view held as appNameText, and the product name goes into
		// dateText.
		holder.appNameText.setText(record.getOrderId());
		holder.dateText.setText(new StringBuilder().append(record.getProductName()).toString());
		// The status is converted to text through StringBuilder, so a null status would show as
		// null.
		holder.termsText.setText(new StringBuilder().append(record.getStatus()).toString());
		holder.amountText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getPaidAmount()))).toString());
		// The refund value is formatted and shown in the text view held as interestText.
		holder.interestText.setText(new StringBuilder().append(NumberUtils.formatAmount(String.valueOf(record.getRefund()))).toString());
		
		return view;	
	}
	
	private static class ViewHolder{
		public TextView appNameText;
		public TextView dateText;
		public TextView termsText;
		public TextView amountText;
		public TextView interestText;
	}

}
