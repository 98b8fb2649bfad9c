/*
 * ListView adapter that lists ContractDetail records as one text row each in transfer_query_list.
 * Each row is labelled with getAttornReceiveFlag() and a rise or fall word. The row whose key
 * equals the shared MyApplication.selectedTransfer is coloured to mark it.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import java.util.ArrayList;

public class TransferQueryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ContractDetail> items;
	private String filter;
	private String selectedKey;

	public TransferQueryAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list and must be set before display, because getCount reads items without
	 * a null check.
	 */
	public void setItems(ArrayList<ContractDetail> items) {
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

	public ContractDetail getEntry(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * No observer is notified, so call notifyDataSetChanged afterwards.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	private static class QueryViewHolder {
		public TextView title;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.transfer_query_list, null);
			holder = new QueryViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.titleVal);
			convertView.setTag(holder);
		} else {
			holder = (QueryViewHolder) convertView.getTag();
		}

		// Status "A1" gives 买涨 and the key flag+"A1", and any other status, null included, gives
		// 买跌 and the key flag+"A2". For example, a flag of 5 with status A1 shows 5买涨 and is
		// coloured #ffb658 only when selectedTransfer is "5A1".
		if (TextUtils.equals(items.get(position).getStatus(), "A1")) {
			holder.title.setText(items.get(position).getAttornReceiveFlag() + "买涨");
			// Both branches set a colour so a recycled row never keeps the highlight.
			// selectedTransfer is read only here, so rows change colour only when they are bound
			// again.
			if ((items.get(position).getAttornReceiveFlag() + "A1")
					.equals(MyApplication.selectedTransfer)) {
				holder.title.setTextColor(Color.parseColor("#ffb658"));
			} else {
				holder.title.setTextColor(Color.WHITE);
			}
		} else {
			holder.title.setText(items.get(position).getAttornReceiveFlag() + "买跌");
			if ((items.get(position).getAttornReceiveFlag() + "A2")
					.equals(MyApplication.selectedTransfer)) {
				holder.title.setTextColor(Color.parseColor("#ffb658"));
			} else {
				holder.title.setTextColor(Color.WHITE);
			}
		}
		return convertView;
	}
}
