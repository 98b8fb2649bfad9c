/*
 * Shows one buy-side order together with its list of counterparty trades. onCreate sets the layout
 * and tints the status bar, then runs BaseActivity's onCreate, initViews and requestData.
 * initViews copies the order from the intent extras into fields, fills the summary views and wires
 * the list to BuyContractAdapter. requestData queries the inherited net object with the listeners
 * created at construction. updateAdapter is package-private, so the listener classes in this
 * package can call it. The back button finishes the activity.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.transfer.adapter.BuyContractAdapter;
import cn.zalvaro.goldplus.transfer.bean.TradeRecord;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContractDetailsBuyActivity extends BaseActivity{
	
	static final String TAG = ContractDetailsBuyActivity.class.getSimpleName();
	private String orderNo;
	private String appId;
	private String biddingResult;
	private String createTime;
	private double price;
	private String appName;
	private int totalNum;
    private int txnNum;
    private int remainNum;
    private String status;
    private int cancelNum;
    private String attornReceiveFlag;
    
    private LinearLayout detailsLayout;
    private TextView totalNumView;
	private TextView txnNumView;
	private TextView remainNumView;
	private TextView priceView;
	private TextView appNameView;
	private TextView orderNoView;
	private TextView createTimeView;
	private TextView attornFlagView;
	private Button leftButton;
	private TextView revokeView;
	
	
	/**
	 * These have package access so the listener classes can reach them. trades starts empty and is
	 * the same list the adapter is first given.
	 */
	YListView listView;
	ArrayList<TradeRecord> trades;
	BuyContractAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.contract_details_activity);
		// FLAG_TRANSLUCENT_STATUS exists only from API level 19, which is why there is a version
		// check and why setTranslucentStatus carries @TargetApi(19).
		if (Build.VERSION.SDK_INT >= 19) {
			// 透明状态栏
			setTranslucentStatus(true);
		}
		StatusBarHelper mStatusBarTintHelper = new StatusBarHelper(this);
		mStatusBarTintHelper.setStatusBarTintEnabled(true);
		mStatusBarTintHelper.setNavigationBarTintEnabled(true);
		// 设置自定义状态栏颜色
		mStatusBarTintHelper.setTintColor(Color.parseColor("#FF9000"));
		
		super.onCreate(savedInstanceState);
		initViews();
		requestData();
	}
	
	
	
	/**
	 * Field initializers run when the activity object is constructed. Both listeners therefore
	 * already hold this activity by the time onCreate calls requestData.
	 */
	Response.Listener<JSONObject> successListener = new DealListListener(this);
	
	Response.ErrorListener errorListener = new ContractDetailsBuyErrorListener(this);
	
	/**
	 *  请求交易对手数据
	 */
	final void requestData() {
		// Sends the values initViews read from the extras. If requestData ran before initViews,
		// all three would still be null.
		net.queryAttornTrade(
				orderNo, 
				appId, 
				biddingResult, 
				 successListener, 
				 errorListener);
	}
    
	private void initViews() {
		// getExtras returns null when the intent has no extras, so this screen must be started
		// with them. Missing int and double keys read 0; missing strings read null.
		Bundle bundle =getIntent().getExtras();
		orderNo = bundle.getString("orderNo");
		appId = bundle.getString("appId");
		biddingResult  =bundle.getString("biddingResult");
		createTime  =bundle.getString("createTime");
		createTime  =bundle.getString("createTime");
		price  =bundle.getDouble("price");
		appName  =bundle.getString("appName");
		totalNum = bundle.getInt("totalNum");
		txnNum = bundle.getInt("txnNum");
		remainNum = bundle.getInt("remainNum");
		status = bundle.getString("status");
		cancelNum = bundle.getInt("cancelNum");
		attornReceiveFlag = bundle.getString("attorn_receive_flag");
		
		leftButton = (Button)findViewById(R.id.leftBtn);
		
		//无成交份数时隐藏明细
		detailsLayout = (LinearLayout)findViewById(R.id.details_Lay);
		detailsLayout.setVisibility(View.VISIBLE);
		
		// With txnNum 0, including a missing extra, the details block is set to GONE and takes no
		// space. Any other value, even a negative one, keeps it visible.
		if(txnNum==0){
			detailsLayout.setVisibility(View.GONE);
		}else {
			detailsLayout.setVisibility(View.VISIBLE);
		}
		
		totalNumView = (TextView) findViewById(R.id.totalNum_Val);
		// The int is first turned into decimal text before formatting (12 becomes "12"), and then
		// the unit 份 is appended.
		totalNumView.setText(NumberUtils.formatCount(totalNum+"") + "份");
		txnNumView = (TextView) findViewById(R.id.txnNum_Val);
		txnNumView.setText(NumberUtils.formatCount(txnNum+"") + "份");
		attornFlagView = (TextView)findViewById(R.id.attorn_receive_flag);
		// Only the A2 flag relabels this row. Any other value, including null, leaves the label
		// text from the layout.
		if(TextUtils.equals(attornReceiveFlag, "A2")){
			attornFlagView.setText("买入份数：");
		}
		
		remainNumView = (TextView) findViewById(R.id.remainNum_Val);
		remainNumView.setText(NumberUtils.formatCount(remainNum+"") + "份");
		
		priceView = (TextView) findViewById(R.id.price_Val);
		// Double.toString gives "12.5" for 12.5 but "1.0E7" for 10,000,000; formatAmount receives
		// that text.
		priceView.setText(NumberUtils.formatAmount(price+"") + "元");
		
		appNameView = (TextView) findViewById(R.id.appName_Val);
		// TextUtils.equals is null-safe, so a null biddingResult falls to the 买跌 branch. A null
		// appName is concatenated as the text "null".
		if (TextUtils.equals(biddingResult, "A1")) {
			appNameView.setText(appName + "买涨");
		} else {
			appNameView.setText(appName + "买跌");
		}
		
		revokeView = (TextView)findViewById(R.id.revoke_Val);
		revokeView.setText("待成交：");
		// Status A3 reuses the remaining-count row: it shows cancelNum instead of remainNum and
		// swaps the label. This check must come after the earlier setText on remainNumView so that
		// it overrides it.
		if(TextUtils.equals(status, "A3")){//已撤单
			remainNumView.setText(NumberUtils.formatCount(cancelNum+"") + "份");
			Log.i("已撤单", "已撤单");
			revokeView.setText("已撤单：");
			
		}
		
		orderNoView = (TextView) findViewById(R.id.orderNo_Val);
		orderNoView.setText(orderNo);

		createTimeView = (TextView) findViewById(R.id.createTime_Val);
		createTimeView.setText(createTime);
		
		leftButton.setOnClickListener(this);
		listView = (YListView) findViewById(R.id.yListView);
	    trades = new ArrayList<TradeRecord>();
		listView.setNoDataTips("当前没有交易对手");
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);
		adapter = new BuyContractAdapter(this);
		adapter.setItems(trades);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new ContractDetailsBuyRefreshListener(this));
		listView.autoRefresh(true, 500);
	}
	
	/**
	 * Passing trades again lets a list replaced by the response listener reach the adapter.
	 * stopLoading then ends the refresh indicator.
	 */
	final void updateAdapter() {
		Logger.e(TAG, "updateAdapter");
		adapter.setItems(trades);
		adapter.notifyDataSetChanged();
		listView.stopLoading();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
		// OR sets only the translucent-status bit, and AND with its complement clears only that
		// bit, so other window flags keep their values. setAttributes then applies the modified
		// params to the window.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
