/*
 * Binds MeRedBag records to rows showing trade type, time and amount, using a list set with
 * setRedBags before the list view first asks for rows. getCount, getRedBag and getView read that
 * list, and removeItem edits it in place. Each row keeps a view holder in its tag, so its three
 * TextViews are looked up only once, on inflation.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeRedBag;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class RedBagAdapter extends BaseAdapter {
	private static final String TAG = RedBagAdapter.class.getSimpleName();
	private ArrayList<MeRedBag> redBags;
	private LayoutInflater inflater;
	private Context context;
	AQuery aQuery;

	@Override
	public Object getItem(int position) {
		return getRedBag(position);
	}

	public RedBagAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.aQuery = new AQuery(context);
	}

	/**
	 * Stores the given list by reference, so removing items here also removes them from the
	 * caller's list.
	 */
	public void setRedBags(ArrayList<MeRedBag> redBag) {
		this.redBags = redBag;
	}

	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getCount() {
		return redBags.size();
	}

	public MeRedBag getRedBag(int position) {
		return redBags.get(position);
	}

	/**
	 * Ids equal positions, so they are not stable across removeItem.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only the data changes here; the list view redraws once notifyDataSetChanged is called.
	 */
	public void removeItem(int position) {
		redBags.remove(position);

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		RedBagViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_redbag_list, null);
			holder = new RedBagViewHolder();
			holder.tradeType = (TextView) convertView.findViewById(R.id.tradeType);
			holder.tradeTime = (TextView) convertView.findViewById(R.id.tradeTime);
			holder.tradeAmount = (TextView) convertView
					.findViewById(R.id.tradeAmount);

			convertView.setTag(holder);
		} else {
			holder = (RedBagViewHolder) convertView.getTag();
		}

		MeRedBag redBag = getRedBag(position);

		holder.tradeType.setText(redBag.getTradeType());
		holder.tradeTime.setText(redBag.getTradeTime());
		// The concatenation makes a String of the amount before it is shown.
		holder.tradeAmount.setText(redBag.getTradeAmount() + "");

		return convertView;
	}

	private static class RedBagViewHolder {
		public TextView tradeType;
		public TextView tradeTime;
		public TextView tradeAmount;

	}


}
