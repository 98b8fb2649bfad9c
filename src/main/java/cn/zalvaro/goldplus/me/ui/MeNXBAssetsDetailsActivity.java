/*
 * Lists the user's asset detail records in a pull-to-refresh list that also loads more as the user
 * scrolls. Setup hands this activity to the item-click, response, refresh and load-more listeners.
 * loadAssetsDetails queries queryContract with the current pageNo, and refreshList pushes
 * assetsList into the adapter and stops loading. A receiver for a contract-change action is
 * registered during setup and released in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.adapter.NxbAssetsDetailAdapter;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeNXBAssetsDetailsActivity extends BaseActivity {
	
	static final String TAG = MeNXBAssetsDetailsActivity.class.getSimpleName();
	
	YListView listView;
	
	NxbAssetsDetailAdapter adapter;
	
	ArrayList<MeAssetsDetail> assetsList;
	
	Button backButton;
	
	/**
	 * First queryContract argument, the same "A002" value MeInvestActivity sends to queryTxnInfo.
	 */
	private String serviceCode = "A002";
	
	/**
	 * Package-visible page number sent by loadAssetsDetails.
	 */
	String pageNo = "1";
	
	String pendingTag;
	
	private String pageSize = "20";

	private String startDate = "";
	
	private String sortOrder = "desc";
	
	protected double totalAmount;
	
	double holdingAmount;
	
	/**
	 * Field initializers run when the activity is constructed, so these listeners hold the
	 * activity before onCreate runs.
	 */
	AdapterView.OnItemClickListener itemClickListener = new MeNXBAssetsDetailItemClickListener(
			MeNXBAssetsDetailsActivity.this);

	Response.Listener<JSONObject> successListener = new MeNXBAssetsDetailsResponseListener(
			MeNXBAssetsDetailsActivity.this);
	
	Response.ErrorListener errorListener = new MeNXBAssetsDetailsErrorListener(this);
	
	BroadcastReceiver changeReceiver = new NxbAssetsChangeReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.me_nxbassets_details);
		
		super.onCreate(savedInstanceState);
		
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.backBtn);
		// The back button's listener is set here, so its taps reach onClick.
		backButton.setOnClickListener(this);
		assetsList = new ArrayList<MeAssetsDetail>();
		listView = (YListView) findViewById(R.id.yListView);
		// Text the list shows when it has no rows; the no-more-data tip stays empty.
		listView.setNoDataTips("暂无牛熊宝交易记录");
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);
		adapter = new NxbAssetsDetailAdapter(this);
		adapter.setDetails(assetsList);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new MeNXBAssetsDetailsRefreshListener(MeNXBAssetsDetailsActivity.this));
		listView.setOnLoadListener(new MeNXBAssetsDetailsLoadMoreListener(MeNXBAssetsDetailsActivity.this));
		// Refresh and load listeners are set first, so the requested refresh reaches
		// MeNXBAssetsDetailsRefreshListener.
		listView.autoRefresh(true, 500l);
		registerChangeReceiver();
	}
	
	/**
	 * Pushes assetsList to the adapter, redraws, and ends the list's loading state.
	 */
	final void refreshList(){
		Logger.e(TAG, "updateAdapter");
		adapter.setDetails(assetsList);
		adapter.notifyDataSetChanged();
		listView.stopLoading();
	}
	
	/**
	 * Shows the loading dialog, then requests the page in pageNo; the reply goes to
	 * successListener or errorListener.
	 */
	final void loadAssetsDetails() {
		showLoadingDialog();
		net.queryContract(serviceCode, pageNo, pageSize, startDate, sortOrder, successListener, errorListener);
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
		// A different action from the one the transaction screens listen for, so their broadcasts
		// do not reach this receiver.
		filter.addAction("com.unicom.wopay.utils.broadcast.meNXBContractChange");
		registerReceiver(changeReceiver, filter);
	}
	
	private void unregisterChangeReceiver() { 
		Logger.e(TAG, "unRegisterBroadcastReciver");
		try{
			// Any exception, such as for an unregistered receiver, is swallowed so onDestroy
			// completes.
			unregisterReceiver(changeReceiver);
		}catch(Exception e) {
			
		}
	}
	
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
		// The receiver is released before super.onDestroy.
		unregisterChangeReceiver();
		super.onDestroy();
	}


}
