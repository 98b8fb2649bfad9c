/*
 * Feeds a list view with investment records, one row per record with its description, trade date,
 * amount and status. setInvests hands in the list, and getCount, getInvest and getView read it.
 * getView binds a record into a row whose TextViews are cached in a ViewHolder stored as the
 * view's tag, and shows amount and status as their plain string form, without formatting.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeInvest;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class InvestAdapter extends BaseAdapter {
	
	private static final String TAG = InvestAdapter.class.getSimpleName();
	
	private Context context;
	private LayoutInflater inflater;
	AQuery aq;
	private String filter;
	
	private ArrayList<MeInvest> invests;

	public InvestAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		aq = new AQuery(context);
	}
	
	/**
	 * Kept by reference, not copied: removeInvest and outside changes both act on the same list,
	 * and getCount needs this called first because invests starts null.
	 */
	public void setInvests(ArrayList<MeInvest> invests) {
		this.invests = invests;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int getCount() {
		return invests.size();
	}

	@Override
	public Object getItem(int position) {
		return getInvest(position);
	}

	public MeInvest getInvest(int position) {
		return invests.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across removals.
		return position;
	}

	public void removeInvest(int position) {
		invests.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_invest_reccords,
					null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.productName);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tradeTime);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tradeAmount);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.status);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MeInvest invest = this.getInvest(position);
		
		holder.nameView.setText(invest.getTransactionDescription());
		holder.timeView.setText(invest.getTradeDate());
		// Appending an empty string passes the string form of the value to setText.
		holder.amountView.setText(invest.getTradeAmount()+"");
		holder.statusView.setText(invest.getStatus()+"");

		return convertView;
	}

	private static class ViewHolder {
		public TextView nameView;
		public TextView timeView;
		public TextView amountView;
		public TextView statusView;
	}

}
