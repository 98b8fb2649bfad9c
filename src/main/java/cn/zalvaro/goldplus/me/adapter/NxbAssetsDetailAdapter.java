/*
 * Feeds a list view with asset detail entries using its own row layout, each row giving trade
 * type, trade time, amount and interest. The list comes in through setDetails and is read by
 * getCount, getDetail and getView. getView reuses rows through a ViewHolder stored in the view tag
 * and formats both money figures with NumberUtils.formatAmount.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class NxbAssetsDetailAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	AQuery aq;
	private String filter;
	
	private ArrayList<MeAssetsDetail> details;

	public NxbAssetsDetailAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		aq = new AQuery(context);
	}
	
	/**
	 * The same list object is kept, so removeDetail and any outside edit act on it; it must be set
	 * before getCount, as details starts null.
	 */
	public void setDetails(ArrayList<MeAssetsDetail> details) {
		this.details = details;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return getDetail(position);
	}

	public MeAssetsDetail getDetail(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position is returned as the id, so the id of an entry changes when an earlier one is
		// removed.
		return position;
	}

	public void removeDetail(int position) {
		details.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_nxb_assets_details_list,
					null);
			holder = new ViewHolder();
			holder.typeView = (TextView) convertView
					.findViewById(R.id.tradeType);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tradeTime);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.tradeAmount);
			holder.incomeView = (TextView) convertView
					.findViewById(R.id.todayImcome);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MeAssetsDetail detail = this.getDetail(position);
		
		holder.typeView.setText(detail.getTradeType());
		holder.timeView.setText(detail.getTradeTime());
		// Each value becomes text by appending an empty string, and formatAmount then formats it
		// for display.
		holder.amountView.setText(NumberUtils.formatAmount(detail.getTradeAmount()+""));
		holder.incomeView.setText(NumberUtils.formatAmount(detail.getInterest()+""));

		return convertView;
	}

	private static class ViewHolder {
		public TextView typeView;
		public TextView timeView;
		public TextView amountView;
		public TextView incomeView;
		
	}

}
