/*
 * Binds a list of MeNXBContract records to rows showing trade type, time and amount. The caller
 * hands in the list with setContracts before the list view first asks for rows. getCount,
 * getContract and getView all read that same list, and removeItem edits it in place. Rows are
 * reused through a view holder kept in each row's tag, so findViewById runs only when a row is
 * first inflated.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeNXBContract;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class NxbContractAdapter extends BaseAdapter {
	private static final String TAG = NxbContractAdapter.class.getSimpleName();
	private ArrayList<MeNXBContract> contracts;
	private LayoutInflater inflater;
	private Context context;
	AQuery aQuery;

	@Override
	public Object getItem(int position) {
		return getContract(position);
	}

	public NxbContractAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.aQuery = new AQuery(context);
	}

	/**
	 * Keeps the caller's list itself, not a copy, so removeItem also shortens the caller's list.
	 * It must be set before getCount is first called.
	 */
	public void setContracts(ArrayList<MeNXBContract> n) {
		this.contracts = n;
	}

	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getCount() {
		return contracts.size();
	}

	public MeNXBContract getContract(int position) {
		return contracts.get(position);
	}

	/**
	 * The position doubles as the id, so after removeItem the ids of all later rows shift down by
	 * one.
	 */
	public long getItemId(int position) {
		return position;
	}

	public void removeItem(int position) {
		contracts.remove(position);

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		NxbContractViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_nxbcontract_list, null);
			holder = new NxbContractViewHolder();
			holder.tradeType = (TextView) convertView.findViewById(R.id.tradeType);
			holder.tradeTime = (TextView) convertView.findViewById(R.id.tradeTime);
			holder.tradeAmount = (TextView) convertView
					.findViewById(R.id.tradeAmount);

			convertView.setTag(holder);
		} else {
			holder = (NxbContractViewHolder) convertView.getTag();
		}

		MeNXBContract nxbContract = getContract(position);

		holder.tradeType.setText(nxbContract.getTradeType());
		holder.tradeTime.setText(nxbContract.getTradeTime());
		// String concatenation turns the amount into text, so the CharSequence form of setText is
		// used.
		holder.tradeAmount.setText(nxbContract.getTradeAmount() + "");

		return convertView;
	}

	private static class NxbContractViewHolder {
		public TextView tradeType;
		public TextView tradeTime;
		public TextView tradeAmount;

	}


}
