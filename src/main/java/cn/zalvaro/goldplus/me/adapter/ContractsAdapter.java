/*
 * Feeds a list view with contract entries, each shown as a row with app name, principal, interest
 * and start date. setContracts supplies the list, getCount and getContract read it, and getView
 * binds one entry to a recycled row. The row's TextViews are looked up once and cached in a
 * ViewHolder stored as the view's tag, so later binds only reset the text.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeContracts;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class ContractsAdapter extends BaseAdapter {
	
	private static final String TAG = ContractsAdapter.class.getSimpleName();
	
	private Context context;
	private LayoutInflater inflater;
	AQuery aq;
	private String filter;
	
	private ArrayList<MeContracts> contracts;

	public ContractsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		aq = new AQuery(context);
	}
	
	/**
	 * Stores the caller's list itself, so removeContract edits that same list; getCount fails
	 * until this has been called because contracts starts null.
	 */
	public void setContracts(ArrayList<MeContracts> contracts) {
		this.contracts = contracts;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int getCount() {
		return contracts.size();
	}

	@Override
	public Object getItem(int position) {
		return getContract(position);
	}

	public MeContracts getContract(int position) {
		return contracts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id no longer matches the same contract after a removal
		// above it.
		return position;
	}

	public void removeContract(int position) {
		contracts.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_contracts_list,
					null);
			holder = new ViewHolder();
			holder.appNameView = (TextView) convertView
					.findViewById(R.id.appName);
			holder.principalView = (TextView) convertView
					.findViewById(R.id.principal);
			holder.interestView = (TextView) convertView
					.findViewById(R.id.interest);
			holder.startDateView = (TextView) convertView
					.findViewById(R.id.startDate);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MeContracts contract = this.getContract(position);
		
		holder.appNameView.setText(contract.getAppName());
		// Appending an empty string converts the value to its string form, so the CharSequence
		// overload of setText is used.
		holder.principalView.setText(contract.getPrincipal()+"");
		holder.interestView.setText(contract.getInterest()+"");
		holder.startDateView.setText(contract.getStartDate());

		return convertView;
	}

	private static class ViewHolder {
		public TextView appNameView;
		public TextView principalView;
		public TextView interestView;
		public TextView startDateView;
		public TextView placeholderView;
		public TextView spareView;
	}

}
