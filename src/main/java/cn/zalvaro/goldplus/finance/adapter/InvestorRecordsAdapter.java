/*
 * Backs a list of investment records: the owner hands in a list through setRecords, and getView
 * binds each record into a recycled row. Each row shows a masked investor name, the record's
 * creation time and its amount followed by "元". The adapter keeps the caller's list reference, so
 * removeRecord changes that same list.
 */
package cn.zalvaro.goldplus.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.InvestorRecords;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

/**
 * 
 * 类名称：InvestorRecordsAdapter 类描述： 投资记录适配器
 */
public class InvestorRecordsAdapter extends BaseAdapter {

	private static final String TAG = InvestorRecordsAdapter.class
			.getSimpleName();

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Assigned only by setRecords, while getCount and getRecord read it directly, so it must be
	 * set before the adapter is attached to a list view.
	 */
	private ArrayList<InvestorRecords> records;
	private String filter;
	AQuery query;

	public InvestorRecordsAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		query = new AQuery(context);
	}

	public void setRecords(ArrayList<InvestorRecords> records) {
		this.records = records;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	public InvestorRecords getRecord(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Removes from the shared list without notifying observers, so the caller must call
	 * notifyDataSetChanged for the list to redraw.
	 */
	public void removeRecord(int position) {
		records.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.finance_invest_records_list,
					null);
			viewHolder = new ViewHolder();
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.createTimeView = (TextView) convertView
					.findViewById(R.id.createTime);
			viewHolder.amountView = (TextView) convertView
					.findViewById(R.id.amount);
			// Tagging the row with its holder lets later calls for a recycled view skip the
			// findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		InvestorRecords record = getRecord(position);
		// The name is masked to its first character plus "**", so "Abc" becomes "A**"; an empty
		// name shows "红**" instead.
		if (!record.getName().equals("")) {
			viewHolder.nameView.setText((record.getName().substring(0, 1))+"**");
		}
		if (record.getName().equals("")) {
			viewHolder.nameView.setText("红**");

		}
		viewHolder.createTimeView.setText(record.getCreateTime());
		// The amount goes through NumberUtils.formatAmount before the "元" suffix is appended.
		viewHolder.amountView.setText(NumberUtils.formatAmount(record.getAmount())
				+ "元");
		return convertView;
	}

	private static class ViewHolder {
		public TextView nameView;
		public TextView createTimeView;
		public TextView amountView;
	}
}
