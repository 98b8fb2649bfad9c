/*
 * Lists the counterparties for the price and bidding side passed in the launching intent. onCreate
 * tints the status bar and runs BaseActivity's onCreate. It then calls requestData, which reads
 * price, appId, biddingResult and operationFlag from the extras and calls net.queryTraders. After
 * that, initViews builds the list, its adapter and its refresh listener. updateAdapter stops the
 * list's loading indicator, shows a separate no-data view when trades is null or empty, and
 * notifies the adapter. The back button finishes the activity.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.adapter.TradeOpponentAdapter;
import cn.zalvaro.goldplus.transfer.bean.TradeOpponentItem;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 *  交易对手列表
 *
 */
public class TradeOpponentActivity extends BaseActivity{
    
    static final String TAG = TradeOpponentActivity.class.getSimpleName();
	
	private double price;
	private String appId;
	private String biddingResult;
	private String operationFlag;
	
	private Button leftButton;
	private TextView noDataView;
	private YListView listView;
	ArrayList<TradeOpponentItem> trades;
	TradeOpponentAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedBundle){
		setContentView(R.layout.trade_opponent_activity);
		if (Build.VERSION.SDK_INT >= 19) {
    		// 透明状态栏
    		setTranslucentStatus(true);
    	}
    	StatusBarHelper mStatusBarTintHelper = new StatusBarHelper(this);
    	mStatusBarTintHelper.setStatusBarTintEnabled(true);
    	mStatusBarTintHelper.setNavigationBarTintEnabled(true);
    	// 设置自定义状态栏颜色
    	mStatusBarTintHelper.setTintColor(Color.parseColor("#FF9000"));
    	super.onCreate(savedBundle);
		// requestData reads the extras itself and does not depend on initViews. However,
		// updateAdapter touches listView, noDataView and adapter, so it can only run once
		// initViews has created them.
		requestData();
		initViews();
	}
	
	private void initViews(){
		leftButton = (Button)findViewById(R.id.leftBtn);
		noDataView = (TextView)findViewById(R.id.noBiaoLl);
		leftButton.setOnClickListener(this);
		listView = (YListView) findViewById(R.id.yListView);
	    trades = new ArrayList<TradeOpponentItem>();
		// The list's own no-data text is blank because noDataView shows the empty state instead.
		listView.setNoDataTips("");
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);
		// handler is not declared in this class, so it is inherited from BaseActivity's hierarchy
		// and passed on to the adapter.
		adapter = new TradeOpponentAdapter(this,handler);
		adapter.setItems(trades);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new OpponentRefreshListener(this));
		listView.autoRefresh(true, 500);
	}
	

	Response.Listener<JSONObject> successListener = new OpponentResponseListener(this);
	
	Response.ErrorListener errorListener = new TradeRecordErrorListener(this);
	
	final void requestData() {
		Bundle bundle =getIntent().getExtras();
		// getDouble returns 0.0 and getString returns null for absent keys. getExtras itself
		// returns null when the intent has no extras.
		price = bundle.getDouble("price");
		appId  =bundle.getString("appId");
		biddingResult  =bundle.getString("biddingResult");
		operationFlag  =bundle.getString("operationFlag");
		// The price is sent as String.valueOf text. For example, 12.5 becomes "12.5", 10,000,000
		// becomes "1.0E7", and a missing extra becomes "0.0".
		net.queryTraders(appId,biddingResult,operationFlag,String.valueOf(price), successListener, errorListener);
	}
	
	final void updateAdapter(){
		Logger.e(TAG, "updateAdapter");
		listView.stopLoading();
		// Null or empty trades shows noDataView; the adapter is notified in both cases. setItems is
		// not called again here, so a list the listener puts in trades is not passed to the adapter.
		if(trades!=null&&trades.size()!=0){
			noDataView.setVisibility(View.GONE);
		}else{
			noDataView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View view){
		switch(view.getId()){
		case R.id.leftBtn:
			finish();
			break;
		default:
			break;
		}
	}
	
	
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

}
