/*
 * ListView adapter that shows one sale contract per TradeRecord in contract_details_sell_list
 * rows, using a cached view holder. Besides copying record fields into text, each bind derives two
 * money values. The first is the sum of the bid and ask prices, rounded to two decimals. The
 * second is the close price minus that rounded sum minus the high price. Both are held in the
 * tradeAmount and floatingProfit fields, which every getView call overwrites.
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
import java.util.Locale;

public class SellContractAdapter extends BaseAdapter {
	Context context;
	AQuery query;
	private LayoutInflater inflater;
	private ArrayList<TradeRecord> items;
	private String filter;
	private double tradeAmount,floatingProfit;

	public SellContractAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		query = new AQuery(context);
	}

	/**
	 * Keeps the caller's list itself and must run before the list is shown, because getCount reads
	 * items without a null check. removeItem changes that list without notifying observers.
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
		return position;
	}

	public void removeItem(int position) {
		items.remove(position);
	}

	private static class SellContractViewHolder {
		public TextView jrnNo;
		public TextView txnTime;
		public TextView quantity;
		public TextView price;
		public TextView amount;
		public TextView serviceFee;
		public TextView cusName;
		public TextView cusIcNum;
		public TextView interestAmount;
		public TextView currentValue;
		public RelativeLayout seeContract;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SellContractViewHolder holder;
		// Views are inflated and cached once per new row, and recycled rows reuse the tagged
		// holder.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.contract_details_sell_list, null);
			holder = new SellContractViewHolder();
			holder.jrnNo = (TextView) convertView.findViewById(R.id.txnJrnNo_Val);
			holder.txnTime = (TextView) convertView.findViewById(R.id.txnTime_Val);
			holder.quantity = (TextView) convertView.findViewById(R.id.num_Val);
			holder.price = (TextView) convertView.findViewById(R.id.price_Val);
			holder.amount = (TextView) convertView.findViewById(R.id.amount_Val);
			holder.serviceFee = (TextView) convertView.findViewById(R.id.serviceFee_Val);
			holder.cusName = (TextView) convertView.findViewById(R.id.attornCusName_Val);
			holder.cusIcNum = (TextView) convertView.findViewById(R.id.attornCusIcNum_Val);
			holder.interestAmount = (TextView) convertView.findViewById(R.id.pzAmountInterest);
			holder.currentValue = (TextView) convertView.findViewById(R.id.currentVal);
			holder.seeContract = (RelativeLayout) convertView.findViewById(R.id.see_contract);
			convertView.setTag(holder);
		} else {
			holder = (SellContractViewHolder) convertView.getTag();
		}

		TradeRecord item = getEntry(position);
		holder.jrnNo.setText(item.getBiddingResult() + "");
		holder.txnTime.setText(item.getOrderNo() + "");
		holder.quantity.setText(item.getQuantity() + "" + "份");
		holder.price.setText(NumberUtils.formatAmount(item.getOpenPrice() + "") + "元");
		holder.amount.setText(NumberUtils.formatAmount(item.getClosePrice() + "") + "元");
		// The service fee row shows the high price, which is the same value subtracted in the
		// profit below.
		holder.serviceFee.setText(NumberUtils.formatAmount(item.getHighPrice() + "") + "元");
		holder.cusName.setText(item.getSellerName() + "");
		holder.cusIcNum.setText(item.getBuyerPhone() + "");
		// One listener is set per bind, and since it ignores the position, every row opens the
		// same agreement page.
		holder.seeContract.setOnClickListener(new SellContractClickListener(this));

		tradeAmount = items.get(position).getBidPrice() + items.get(position).getAskPrice();
		// Locale.US keeps a dot as the decimal separator so Double.valueOf can parse m back.
		String m = String.format(Locale.US, "%.2f", tradeAmount);
		holder.interestAmount.setText(m + "元");
		double closeprice = items.get(position).getClosePrice();
		double openprice = items.get(position).getHighPrice();
		// The rounded m is subtracted instead of tradeAmount so the result matches the shown
		// interest amount. For example, a bid of 1.004 and an ask of 2.0 show 3.00元, and with a
		// close of 120 and a high of 5 the value is 120 - 3.00 - 5 = 112.
		floatingProfit = closeprice - Double.valueOf(m) - openprice;
		holder.currentValue.setText(NumberUtils.formatAmount("" + floatingProfit) + "元");
		
		return convertView;
	}
	
}
