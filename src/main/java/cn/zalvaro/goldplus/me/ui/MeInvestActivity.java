/*
 * Shows the user's invest-side transaction records in a pull-to-refresh expandable list, with
 * group rows from transactionList and child rows from historyList. Setup hands this activity to
 * the list's expand, refresh and load-more listeners, which can call loadTransactions or
 * loadMoreTransactions. Those calls query with service code "A002" and route results to separate
 * listener pairs. refreshList pushes the groups and stops loading, while refreshHistoryList pushes
 * the children without stopping it. A broadcast receiver is registered during setup and
 * unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.TransactionExpandableListAdapter;
import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.pulltorefresh.PullableExpandableListV;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeInvestActivity extends BaseActivity {
	
	static final String TAG = MeInvestActivity.class.getSimpleName();
	
	PullableExpandableListV listView;
	
	TransactionExpandableListAdapter adapter;
	
	ArrayList<MeTransaction> transactionList;
	
	ArrayList<MeTransaction> historyList;
	
	TextView noRecordsView;

	View splitView;
	
	/**
	 * First queryTxnInfo argument for this screen; MeExitActivity sends "A003" in this position.
	 */
	private String serviceCode = "A002";
	
	/**
	 * Empty value sent as the second argument, the slot where MeExitActivity sends its
	 * transactionType.
	 */
	private String startDate = "";
	
	/**
	 * Package-visible page number sent only by loadTransactions; the load-more path always sends
	 * "1".
	 */
	String pageNo = "1";
	
	private String pageSize = "20";
	
	private String endDate = "";
	
	private String sortOrder = "desc";
	
	String extraTag;
	
	boolean isLoading = false;
	
	/**
	 * The first pair answers loadTransactions; the loadMore pair answers loadMoreTransactions.
	 */
	Response.Listener<JSONObject> successListener = new InvestRecordsPageResponseListener(this);
	
	Response.ErrorListener errorListener = new InvestRecordsErrorListener(this);
	
	Response.Listener<JSONObject> loadMoreSuccessListener = new InvestTradeListResponseListener(this);
	
	Response.ErrorListener loadMoreErrorListener = new InvestTradeListErrorListener(this);
	
	BroadcastReceiver changeReceiver = new InvestChangeReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.me_transaction_invest);
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		splitView = findViewById(R.id.split);
		
		noRecordsView = (TextView) findViewById(R.id.noRecordsTV);
		
		transactionList = new ArrayList<MeTransaction>();
		
		historyList = new ArrayList<MeTransaction>();
		
		listView = (PullableExpandableListV) findViewById(R.id.yListView);
		
		listView.setNoDataTips("");
		
		listView.setNoMoreDataTips("");
		
		listView.setAutoLoadMore(true);
		
		adapter = new TransactionExpandableListAdapter(this, new InvestGroupCollapseListener(MeInvestActivity.this));
		
		adapter.setGroupTransactions(transactionList);
		
		adapter.setChildTransactions(historyList);
		
		listView.setOnGroupExpandListener(new MeInvestGroupExpandListener(MeInvestActivity.this));
		
		listView.setOnRefreshListener(new MeInvestRefreshListener(MeInvestActivity.this));
		
		listView.setOnLoadListener(new MeInvestLoadMoreListener(MeInvestActivity.this));
		
		// Listeners are already set above, so the requested refresh reaches
		// MeInvestRefreshListener.
		listView.autoRefresh(true, 500l);
		
		listView.setAdapter(adapter);
		
		// Redraws once after attaching, while both lists are still empty.
		adapter.notifyDataSetChanged();
		
		registerChangeReceiver();
	}
	
	/**
	 * Pushes the group list, redraws, and ends the list's loading state.
	 */
	final void refreshList(){
		Logger.e(TAG, "updateAdapter");
		adapter.setGroupTransactions(transactionList);
		adapter.notifyDataSetChanged();
		listView.stopLoading();
	}
	
	/**
	 * Unlike refreshList and MeExitActivity's version, this does not call stopLoading, so the
	 * loading indicator is left as it is.
	 */
	final void refreshHistoryList(){
		Logger.e(TAG, "updateAdapter");
		adapter.setChildTransactions(historyList);
		adapter.notifyDataSetChanged();
	}
	
	final void loadTransactions(String bt){
		showLoadingDialog();
		// Arguments are positional (type, code, contract, page, limit, sort, dir), in the same
		// order as MeExitActivity's call.
		net.queryTxnInfo(serviceCode, startDate, bt, pageNo, pageSize, endDate, sortOrder, successListener, errorListener);
	}
	
	/**
	 * Load-more request: st replaces bt, and the page argument is fixed at "1".
	 */
	final void loadMoreTransactions(String st){
		showLoadingDialog();
		net.queryTxnInfo(serviceCode, startDate, st, "1", pageSize, endDate, sortOrder, loadMoreSuccessListener, loadMoreErrorListener);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.backBtn){
			finish();
		}
	}
	
	private void registerChangeReceiver() {
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter filter = new IntentFilter();
		// Same action MeExitActivity registers for, so one broadcast reaches both screens.
		filter.addAction("com.unicom.wopay.utils.broadcast.meInvestRecordsChange");
		registerReceiver(changeReceiver, filter);
	}
	
	private void unregisterChangeReceiver() {
		Logger.e(TAG, "unRegisterBroadcastReciver");
		try{
			// An exception here, such as when the receiver is not registered, is swallowed so
			// onDestroy continues.
			unregisterReceiver(changeReceiver);
		}catch(Exception e) {
			
		}
	}

	/**
	 * This screen overrides no onStart; the remaining lifecycle overrides only log and delegate.
	 */
	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		super.onPause();
	}
	
	@Override
	public void onStop() {
		Logger.e(TAG, "onStop");
		super.onStop();
	}
	
	
	@Override
	protected void onDestroy() {
		Logger.e(TAG, "onDestroy");
		// Released before super.onDestroy so the receiver does not outlive the activity.
		unregisterChangeReceiver();
		super.onDestroy();
	}
	
	
}
