/*
 * Shows the user's exit-side transaction records in a pull-to-refresh expandable list, with group
 * rows from transactionList and child rows from historyList. Setup hands this activity to the
 * list's expand, refresh and load-more listeners. Those listeners can call loadTransactions or
 * loadMoreTransactions, which query with service code "A003" and route results to the matching
 * listener pair. refreshList and refreshHistoryList push the current lists into the adapter and
 * stop the list's loading indicator. A broadcast receiver is registered during setup and
 * unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.TransactionExpandableAdapter;
import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.pulltorefresh.PullableExpandableListV;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeExitActivity extends BaseActivity {
	
	static final String TAG = MeExitActivity.class.getSimpleName();
	
	PullableExpandableListV listView;
	
	TransactionExpandableAdapter adapter;
	
	ArrayList<MeTransaction> transactionList;
	
	ArrayList<MeTransaction> historyList;
	
	TextView noRecordsView;
	
	View splitView;
	
	/**
	 * Sent as the first argument of every queryTxnInfo call from this screen; MeInvestActivity
	 * sends "A002" in the same position.
	 */
	private String serviceCode = "A003";
	
	/**
	 * Package-visible page number sent only by loadTransactions; loadMoreTransactions ignores it
	 * and always sends "1".
	 */
	String pageNo = "1";
	
	private String pageSize = "20";
	
	private String endDate = "";
	
	private String sortOrder = "desc";
	
	/**
	 * Empty value passed as the second queryTxnInfo argument on both request paths.
	 */
	private String transactionType = "";
	
	String extraTag;

	boolean isLoading = false;
	
	/**
	 * The first listener pair answers loadTransactions; the loadMore pair below answers
	 * loadMoreTransactions, so each path's results are handled separately.
	 */
	Response.Listener<JSONObject> successListener = new ExitRecordsPageResponseListener(this);
	
	Response.ErrorListener errorListener = new ExitRecordsErrorListener(this);
	
	Response.Listener<JSONObject> loadMoreSuccessListener = new ExitTradeListResponseListener(this);
	
	Response.ErrorListener loadMoreErrorListener = new ExitTradeListErrorListener(this);
	
	BroadcastReceiver changeReceiver = new ExitChangeReceiver(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is installed before super.onCreate; keep this order if the base class looks
		// up views during its own onCreate.
		setContentView(R.layout.me_transaction_buyback);
		super.onCreate(savedInstanceState);
		
		initViews();
	}

	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.backBtn){
			finish();
		}
	}
	
	private void initViews() {
		transactionList = new ArrayList<MeTransaction>();
		
		historyList = new ArrayList<MeTransaction>();
		
		splitView = findViewById(R.id.split);
		
		historyList = new ArrayList<MeTransaction>();
		
		noRecordsView = (TextView) findViewById(R.id.noRecordsTV);
		
		listView = (PullableExpandableListV) findViewById(R.id.yListView);
		
		listView.setNoDataTips("");
		
		listView.setNoMoreDataTips("");
		
		listView.setAutoLoadMore(true);
		
		adapter = new TransactionExpandableAdapter(this, new ExitGroupCollapseListener(MeExitActivity.this));
		
		adapter.setGroupTransactions(transactionList);
		
		adapter.setChildTransactions(historyList);
		
		listView.setOnGroupExpandListener(new ExitGroupExpandListener(MeExitActivity.this));
		
		listView.setOnRefreshListener(new ExitPullRefreshListener(MeExitActivity.this));
		
		listView.setOnLoadListener(new ExitLoadMoreListener(MeExitActivity.this));
		
		// The refresh and load listeners are set just above, so the refresh requested here has a
		// listener to reach.
		listView.autoRefresh(true, 500l);
		
		listView.setAdapter(adapter);
		
		// Paired with unregisterChangeReceiver in onDestroy; registering twice without
		// unregistering would leave an extra registration.
		registerChangeReceiver();
	}
	
	/**
	 * Hands the current group list to the adapter, redraws, then ends the list's loading state so
	 * the pull or load-more indicator stops.
	 */
	final void refreshList(){
		Logger.e(TAG, "updateAdapter");
		adapter.setGroupTransactions(transactionList);
		adapter.notifyDataSetChanged();
		listView.stopLoading();
	}
	
	final void refreshHistoryList(){
		Logger.e(TAG, "updateAdapter");
		adapter.setChildTransactions(historyList);
		adapter.notifyDataSetChanged();
		listView.stopLoading();
	}
	
	/**
	 * Shows the loading dialog, then queries the inherited net client with bt as the third
	 * argument and the current pageNo; the reply goes to successListener or errorListener.
	 */
	final void loadTransactions(String bt){
		showLoadingDialog();
		net.queryTxnInfo(serviceCode, transactionType, bt, pageNo, pageSize, endDate, sortOrder, successListener, errorListener);
	}
	
	/**
	 * Load-more path: st replaces bt, and the page is fixed at "1" rather than pageNo.
	 */
	final void loadMoreTransactions(String st){
		showLoadingDialog();
		net.queryTxnInfo(serviceCode, transactionType, st, "1", pageSize, endDate, sortOrder, loadMoreSuccessListener, loadMoreErrorListener);
	}
	
	
	private void registerChangeReceiver() {
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter filter = new IntentFilter();
		// MeInvestActivity registers for this same action, so one broadcast reaches both screens
		// while both exist.
		filter.addAction("com.unicom.wopay.utils.broadcast.meInvestRecordsChange");
		registerReceiver(changeReceiver, filter);
	}
	
	private void unregisterChangeReceiver() { 
		Logger.e(TAG, "unRegisterBroadcastReciver");
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// the catch swallows this and any other exception so onDestroy still reaches super.
		try{
			unregisterReceiver(changeReceiver);
		}catch(Exception e) {
			
		}
	}
	
	/**
	 * These lifecycle overrides only log and delegate to the base class.
	 */
	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}
	
	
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
		// The receiver is released before super.onDestroy so it does not outlive the activity.
		unregisterChangeReceiver();
		super.onDestroy();
	}
		
		
}
