/*
 * Binds a list of ContractDetail offers to rows of transfer_offer_list, showing the counts, the
 * formatted rate and the low price. The rate is coloured against a market price that is fixed when
 * the adapter is built. Each bind gives the row new buy and sell listeners, and these post Handler
 * messages to the handler passed in, so the host screen reacts to the taps. setItems must be
 * called before the list is shown, because getCount reads items directly.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.androidquery.AQuery;
import com.mitatix.utils.tools.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 出让实时挂牌价格列表信息适配器
 * 
 * @ClassName OfferListAdapter
 * 
 */
public class OfferListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	AQuery query;
	/**
	 * Package-private so that BuyButtonListener and SellButtonListener can post to it through
	 * their owner reference.
	 */
	Handler handler;
	/**
	 * 当前实时价格
	 */
	private double marketPrice;
	/**
	 * The list given to setItems is kept by reference, so removeItem also removes the entry from
	 * the caller's list.
	 */
	private ArrayList<ContractDetail> items;
	private String filter;

	@Override
	public Object getItem(int position) {
		return getOffer(position);
	}

	public OfferListAdapter(Context context, Handler handler, double curPrice) {
		this.handler = handler;
		marketPrice = curPrice;
		inflater = LayoutInflater.from(context);
		query = new AQuery(context);
	}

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

	public ContractDetail getOffer(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void removeItem(int position) {
		items.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows inflate the layout and cache their views in an OfferViewHolder stored as the
		// tag, and recycled rows reuse that holder.
		OfferViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.transfer_offer_list, null);
			viewHolder = new OfferViewHolder();
			viewHolder.receiveNumText = (TextView) convertView
					.findViewById(R.id.receiveNumVal);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.priceVal);
			viewHolder.attornNumText = (TextView) convertView
					.findViewById(R.id.attornNumVal);
			viewHolder.overflowRateText = (TextView) convertView
					.findViewById(R.id.overflowRate_Val);
			viewHolder.sellButton = (LinearLayout) convertView
					.findViewById(R.id.sell_Btn);
			viewHolder.buyButton = (LinearLayout) convertView
					.findViewById(R.id.buy_Btn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfferViewHolder) convertView.getTag();
		}
		ContractDetail offer = getOffer(position);

		DecimalFormat df = new DecimalFormat("0.00");
		viewHolder.attornNumText.setText(offer.getTxnNum() + "份");
		viewHolder.priceText.setText(NumberUtils.formatAmount(offer.getChangeRate() + ""));
		viewHolder.receiveNumText.setText(offer.getTotalNum() + "份");
		viewHolder.overflowRateText.setText("(" + df.format(offer.getLowPrice())
				+ ")");
		// The listeners are replaced on every bind, so a recycled row acts on its current offer
		// and not on the one it showed before.
		viewHolder.buyButton.setOnClickListener(new BuyButtonListener(this, offer));
		viewHolder.sellButton.setOnClickListener(new SellButtonListener(this, offer));

		// A rate below the market price shows green, and an equal or higher rate shows red. For
		// example, with a market price of 300.5, a rate of 300.0 is green and a rate of 300.5 is
		// red.
		if (marketPrice > offer.getChangeRate()) {
			viewHolder.priceText.setTextColor(Color.parseColor("#68b24a"));
		} else {
			viewHolder.priceText.setTextColor(Color.parseColor("#ff0000"));
		}
		return convertView;
	}

	private static class OfferViewHolder {
		public TextView receiveNumText;
		public TextView priceText;
		public TextView attornNumText;
		public TextView overflowRateText;
		public LinearLayout sellButton;
		public LinearLayout buyButton;
	}

}
