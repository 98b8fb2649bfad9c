/*
 * ListView adapter that shows TradeOpponentItem records in trade_opponent_list rows. Each row
 * shows the app id, the bidding result and the quantity with the 份 unit, all turned into text by
 * appending "".
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.TradeOpponentItem;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class TradeOpponentAdapter extends BaseAdapter {
	private Handler handler;
	AQuery query;
	private LayoutInflater inflater;
	private ArrayList<TradeOpponentItem> items;
	private String filter;

	/**
	 * The context is not kept; it only builds the inflater and the AQuery.
	 */
	public TradeOpponentAdapter(Context context, Handler handler) {
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		query = new AQuery(context);
	}

	/**
	 * Keeps the caller's list itself and must run before display, because getCount reads items
	 * without a null check.
	 */
	public void setItems(ArrayList<TradeOpponentItem> items) {
		this.items = items;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	public TradeOpponentItem getEntry(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift after removeItem.
		return position;
	}

	/**
	 * Removes from the shared list without notifying observers, so call notifyDataSetChanged
	 * afterwards.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	private static class OpponentViewHolder {
		public TextView cusName;
		public TextView createTime;
		public TextView quantity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OpponentViewHolder holder;
		// A new row is inflated and its three views are cached in the holder tag, and recycled
		// rows reuse it. Every bind rewrites all three texts, so no old values remain.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trade_opponent_list, null);
			holder = new OpponentViewHolder();
			holder.cusName = (TextView) convertView
					.findViewById(R.id.cusName_Val);
			holder.createTime = (TextView) convertView
					.findViewById(R.id.createTime_Val);
			holder.quantity = (TextView) convertView.findViewById(R.id.num_Val);
			convertView.setTag(holder);
		} else {
			holder = (OpponentViewHolder) convertView.getTag();
		}

		TradeOpponentItem item = getEntry(position);
		holder.cusName.setText(item.getAppId() + "");
		holder.createTime.setText(item.getBiddingResult() + "");
		holder.quantity.setText(item.getQuantity() + "" + "份");

		return convertView;
	}

}
