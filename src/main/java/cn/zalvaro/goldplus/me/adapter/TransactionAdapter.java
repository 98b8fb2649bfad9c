/*
 * Binds MeTransaction records to rows with description, trade date, amount and status, using a
 * list given through setTransactions before the list view first asks for rows. getCount,
 * getTransaction and getView share that list, and removeItem shortens it in place. Rows reuse a
 * view holder kept in their tag, so lookups happen only when a row is inflated.
 */
package cn.zalvaro.goldplus.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class TransactionAdapter extends BaseAdapter {
	private static final String TAG = TransactionAdapter.class.getSimpleName();
	private ArrayList<MeTransaction> transactions;
	private LayoutInflater inflater;
	private Context context;
	AQuery aQuery;

	@Override
	public Object getItem(int position) {
		return getTransaction(position);
	}

	public TransactionAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.aQuery = new AQuery(context);
	}

	/**
	 * Keeps the reference, not a copy, so later removeItem calls change the caller's list too.
	 */
	public void setTransactions(ArrayList<MeTransaction> transaction) {
		this.transactions = transaction;
	}

	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getCount() {
		return transactions.size();
	}

	public MeTransaction getTransaction(int position) {
		return transactions.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only the data changes here; the list view redraws once notifyDataSetChanged is called.
	 */
	public void removeItem(int position) {
		transactions.remove(position);

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TransactionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_transaction_reccords_list, null);
			holder = new TransactionViewHolder();
			holder.productName = (TextView) convertView.findViewById(R.id.productName);
			holder.tradeTime = (TextView) convertView.findViewById(R.id.tradeTime);
			holder.tradeAmount = (TextView) convertView
					.findViewById(R.id.tradeAmount);
			holder.status = (TextView) convertView
					.findViewById(R.id.status);

			convertView.setTag(holder);
		} else {
			holder = (TransactionViewHolder) convertView.getTag();
		}

		MeTransaction transaction = getTransaction(position);

		holder.productName.setText(transaction.getTransactionDescription());
		holder.tradeTime.setText(transaction.getTradeDate());
		// The empty-string concatenation converts the amount to text before setText.
		holder.tradeAmount.setText(transaction.getTradeAmount() + "");
		// Status is shown as received, with no mapping to text or color as in the
		// regular-investment adapters.
		holder.status.setText(transaction.getStatus());

		return convertView;
	}

	private static class TransactionViewHolder {
		public TextView productName;
		public TextView tradeTime;
		public TextView tradeAmount;
		public TextView status;

	}


}
