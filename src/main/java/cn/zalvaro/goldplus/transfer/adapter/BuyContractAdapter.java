/*
 * ListView adapter that shows one purchase contract per TradeRecord in contract_details_buy_list
 * rows, using a cached view holder so recycled rows skip findViewById. Each row's contract area
 * gets a BuyContractClickListener, which reads this adapter's package-visible context to open the
 * agreement page.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.TradeRecord;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class BuyContractAdapter extends BaseAdapter {
	Context context;
	AQuery query;
	private LayoutInflater inflater;
	private ArrayList<TradeRecord> items;
	private String filter;

	public BuyContractAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		query = new AQuery(context);
	}

	/**
	 * Keeps the caller's list itself, so removeItem changes that same list. This must run before
	 * the list is shown, because getCount reads items without a null check.
	 */
	public void setItems(ArrayList<TradeRecord> items) {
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

	public TradeRecord getEntry(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift after removeItem.
		return position;
	}

	/**
	 * Does not notify observers, so the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	private static class BuyContractViewHolder {
		public TextView jrnNo;
		public RelativeLayout seeContract;
		public TextView txnTime;
		public TextView quantity;
		public TextView price;
		public TextView amount;
		public TextView cusName;
		public TextView cusIcNum;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyContractViewHolder holder;
		// A new row is inflated and its views are looked up once and stored as the row's tag, and
		// a recycled row reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.contract_details_buy_list, null);
			holder = new BuyContractViewHolder();
			holder.jrnNo = (TextView) convertView
					.findViewById(R.id.txnJrnNo_Val);
			holder.seeContract = (RelativeLayout) convertView
					.findViewById(R.id.see_contract);
			holder.txnTime = (TextView) convertView
					.findViewById(R.id.txnTime_Val);
			holder.quantity = (TextView) convertView.findViewById(R.id.num_Val);
			holder.price = (TextView) convertView.findViewById(R.id.price_Val);
			holder.amount = (TextView) convertView
					.findViewById(R.id.amount_Val);
			holder.cusName = (TextView) convertView
					.findViewById(R.id.attornCusName_Val);
			holder.cusIcNum = (TextView) convertView
					.findViewById(R.id.attornCusIcNum_Val);
			convertView.setTag(holder);
		} else {
			holder = (BuyContractViewHolder) convertView.getTag();
		}

		TradeRecord item = getEntry(position);
		// Values become text by appending "", so a null getter result shows as the word null.
		// Quantities get the 份 unit, and amounts are formatted before 元 is appended.
		holder.jrnNo.setText(item.getBiddingResult() + "");
		holder.txnTime.setText(item.getOrderNo() + "");
		holder.quantity.setText(item.getQuantity() + "" + "份");
		holder.price.setText(NumberUtils.formatAmount(item.getOpenPrice() + "") + "元");
		holder.amount.setText(NumberUtils.formatAmount(item.getClosePrice() + "") + "元");
		holder.cusName.setText(item.getAttornReceiveFlag() + "");
		holder.cusIcNum.setText(item.getContractNo() + "");
		// A listener is set on every bind so recycled rows keep one, and since it ignores the
		// position, every row opens the same page.
		holder.seeContract.setOnClickListener(new BuyContractClickListener(this));

		return convertView;
	}
}
