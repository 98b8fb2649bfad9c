/*
 * Feeds a list view with red bag records, choosing what each row shows from the record's status
 * code. setRecords supplies the list, and getView binds one record to a row whose three TextViews
 * are cached in a ViewHolder kept in the view tag. Each of the three known status codes shows the
 * title and the formatted current balance; the codes differ only in what goes into the date field.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeUseRedBagRecord;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class RedBagRecordAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private static final String TAG = RedBagRecordAdapter.class.getSimpleName();
	
	private Context context;
	private LayoutInflater inflater;
	AQuery aq;
	@SuppressWarnings("unused")
	private String filter;
	
	private ArrayList<MeUseRedBagRecord> records;

	public RedBagRecordAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		aq = new AQuery(context);
	}
	
	/**
	 * Stores the list by reference; getCount reads it directly, so this must come before the list
	 * view asks for a count, since records starts null.
	 */
	public void setRecords(ArrayList<MeUseRedBagRecord> records) {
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

	public MeUseRedBagRecord getRecord(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void removeRecord(int position) {
		records.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_canuse_redbag_list,
					null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.redbag_titleTv);
			holder.expiredDateView = (TextView) convertView
					.findViewById(R.id.expired_dateTv);
			holder.balanceView = (TextView) convertView
					.findViewById(R.id.current_balanceTv);

			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MeUseRedBagRecord record = this.getRecord(position);
		
		// For a status other than the three below, no setText runs, so a recycled row keeps the
		// text it showed before.
		String status=record.getStatus();
		if(status.equals("A0")){
			holder.titleView.setText(record.getTitle());
			// The expiry date is shown behind a fixed label.
			holder.expiredDateView.setText("有效期："+record.getExpired_date());
			holder.balanceView.setText(NumberUtils.formatAmount(record.getCurrent_balance()+""));
		}else if(status.equals("A1")){
			holder.titleView.setText(record.getTitle());
			// This status shows the last update time instead of the expiry date.
			holder.expiredDateView.setText(record.getLast_update_time());
			holder.balanceView.setText(NumberUtils.formatAmount(record.getCurrent_balance()+""));
		}else if(status.equals("A2")){
			holder.titleView.setText(record.getTitle());
			// The expiry date again, behind a different fixed label from the first case.
			holder.expiredDateView.setText("过期时间："+record.getExpired_date());
			holder.balanceView.setText(NumberUtils.formatAmount(record.getCurrent_balance()+""));
		}
		
		return convertView;
	}

	private static class ViewHolder {
		public TextView titleView;
		public TextView expiredDateView;
		public TextView balanceView;
	}

}
