/*
 * ListView adapter that shows one ContractDetail per transfer_details_list row. A row holds the
 * app name, the unit and limit prices in 元, the transaction and total counts in 份, and a button
 * whose icon and word come from the bidding result. Rows use a cached view holder, and each bind
 * sets every view again so recycled rows carry nothing over.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.util.ArrayList;

public class TransferDetailsAdapter extends BaseAdapter {
	private Context context;
	AQuery query;
	private LayoutInflater inflater;
	private ArrayList<ContractDetail> items;
	private String filter;

	public TransferDetailsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		query = new AQuery(context);
	}

	/**
	 * Keeps the caller's list itself, and it must be set before display because getCount reads
	 * items without a null check.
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
		// Ids are positions, so they shift after removeItem.
		return position;
	}

	public void removeItem(int position) {
		// Removes from the shared list without notifying observers, so call notifyDataSetChanged
		// afterwards.
		items.remove(position);
	}

	private static class DetailsViewHolder {
		public TextView title;
		public TextView netWorth;
		public TextView txnPrice;
		public TextView buyNum;
		public TextView sellNum;
		public Button flagButton;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailsViewHolder holder;
		// A new row is inflated and its views are cached in its tag, and a recycled row reuses
		// that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.transfer_details_list, null);
			holder = new DetailsViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.titleVal);
			holder.netWorth = (TextView) convertView.findViewById(R.id.netWorthVal);
			holder.txnPrice = (TextView) convertView.findViewById(R.id.txnPriceVal);
			holder.flagButton = (Button) convertView.findViewById(R.id.flag_Btn);
			holder.buyNum = (TextView) convertView.findViewById(R.id.buyNumVal);
			holder.sellNum = (TextView) convertView.findViewById(R.id.sellNumVal);
			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}
		
		// Only a bidding result of "A1" or "A2" sets an icon and word. Any other clears the button,
		// so a reused row does not keep the previous row's side.
		switch (items.get(position).getBiddingResult()) {
		case "A1":
			// The drawable goes on the right side, with the left, top and bottom cleared.
			holder.flagButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.buyup, 0);
			holder.flagButton.setText("买涨");
			break;

		case "A2":
			holder.flagButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.buydown, 0);
			holder.flagButton.setText("买跌");
			break;

		default:
			holder.flagButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.flagButton.setText("");
			break;
		}
		
		ContractDetail item = getEntry(position);
		// The name is set directly, so a null name shows as empty text rather than the word null.
		holder.title.setText(item.getAppName());
		// Prices pass through NumberUtils.formatAmount as text and get 元 appended, while counts
		// get 份.
		holder.netWorth.setText(NumberUtils.formatAmount(item.getUnitPrice() + "") + "元");
		holder.txnPrice.setText(NumberUtils.formatAmount(item.getLimitPrice() + "") + "元");
		holder.buyNum.setText(item.getTxnNum() + "" + "份");
		holder.sellNum.setText(item.getTotalNum() + "" + "份");

		return convertView;
	}
	
}
