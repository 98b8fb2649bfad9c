/*
 * Feeds a list view with bank codes: the caller hands in a list through setCodes, and getView
 * turns each entry into a row showing its id and name. Rows are recycled through a ViewHolder kept
 * in the view tag, so inflation and view lookups happen once per row view. The list is held by
 * reference, so removeCode changes the caller's list too, and the adapter does not notify the view
 * itself after a removal.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeBankCode;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

public class BankCodeAdapter2 extends BaseAdapter {
	
	private static final String TAG = BankCodeAdapter2.class.getSimpleName();
	
	private Context context;
	private LayoutInflater inflater;
	AQuery aq;
	private String filter;
	
	private ArrayList<MeBankCode> codes;

	public BankCodeAdapter2(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		aq = new AQuery(context);
	}
	
	/**
	 * Must be called before the list view asks for getCount, because codes starts as null.
	 */
	public void setCodes(ArrayList<MeBankCode> codes) {
		this.codes = codes;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int getCount() {
		return codes.size();
	}

	@Override
	public Object getItem(int position) {
		return getCode(position);
	}

	public MeBankCode getCode(int position) {
		return codes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when an entry is removed.
		return position;
	}

	public void removeCode(int position) {
		codes.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			Logger.e(TAG, "list mmmmmmmmmmmmmmmmmmmm"+codes.size());
			convertView = inflater.inflate(R.layout.me_cardtype_list,
					null);
			holder = new ViewHolder();
			holder.idView = (TextView) convertView
					.findViewById(R.id.cardId);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cardName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MeBankCode code = this.getCode(position);
		
		holder.idView.setText(code.getId());
		holder.nameView.setText(code.getName());

		return convertView;
	}

	private static class ViewHolder {
		public TextView idView;
		public TextView nameView;
	}

}
