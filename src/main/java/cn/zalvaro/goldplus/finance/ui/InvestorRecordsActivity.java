/*
 * Shows a paged list of bidding records for one product. onCreate reads the product and the
 * bidding-result filter from the intent. initViews wires a YListView whose refresh and load-more
 * listeners hold this activity, and registers a receiver for the records broadcast. requestRecords
 * sends the query, and its reply goes to the shared responseListener and errorListener.
 * updateAdapter pushes the records list into the adapter and stops the list's loading state. The
 * receiver is unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.adapter.InvestorRecordsAdapter;
import cn.zalvaro.goldplus.finance.bean.InvestorRecords;
import cn.zalvaro.goldplus.finance.bean.ProductBean;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class InvestorRecordsActivity extends BaseActivity {

	static final String TAG = InvestorRecordsActivity.class
			.getSimpleName();
	/*
	 * UI
	 */
	YListView listView;
	InvestorRecordsAdapter adapter;
	TextView noRecordsText;
	ImageView noRecordsImage ;
	Button backButton;

	/*
	 * variables
	 */
	ArrayList<InvestorRecords> records;
	InvestorRecords selectedRecord;
	ProductBean product;

	private String appId = "";
	private String biddingResult = "";
	/**
	 * Package-visible, unlike pageSize, so classes in this package can change the page between
	 * requests.
	 */
	String pageNo = "1";// page number
	private String pageSize = "20";// how many per page
	private String filterA = "";
	private String filterB = "";
	JSONObject json;

	/**
	 * Field initializers run before onCreate, so these listeners and the receiver below already
	 * exist when initViews and requestRecords use them.
	 */
	Response.Listener<JSONObject> responseListener = new InvestorRecordsListener(
			this);
	Response.ErrorListener errorListener = new InvestorRecordsErrorListener(
			this);

	String msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_investor_records);
		// 设置状态栏透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Guarded by the KITKAT check because FLAG_TRANSLUCENT_STATUS exists only from API 19,
			// matching @TargetApi(19) on the method.
			setStatusBarTranslucent(true);
		}
		/* 设置状态栏相关属性 */
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);
		// getStringExtra yields null when the extra is missing. Without a product, appId stays ""
		// and requestRecords sends no query.
		biddingResult = getIntent().getStringExtra("biddingResult");
		product = (ProductBean) getIntent().getSerializableExtra("product");
		if (product != null) {
			appId = product.getAppId();
		}
		initViews();
	}

	private void initViews() {
		backButton = ((Button) findViewById(R.id.backBtn));
		backButton.setOnClickListener(this);

		noRecordsText = (TextView) findViewById(R.id.noRecordsTV);
		noRecordsImage = (ImageView) findViewById(R.id.noRecords);
		records = new ArrayList<InvestorRecords>();
		listView = (YListView) findViewById(R.id.yListView);
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);
		adapter = new InvestorRecordsAdapter(this);
		adapter.setRecords(records);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new InvestorRecordsRefreshListener(this));
		listView.setOnLoadListener(new InvestorRecordsLoadMoreListener(this));
		listView.autoRefresh(true, 500L);// update data when onCreate action fire
		// register broadcast receiver
		registerBroadcastReceiver();
	}

	/*
	 * update UI
	 */
	final void updateAdapter() {
		Logger.e(TAG, "updateAdapter");
		// The list is set again before notifying, so the adapter gets the current records even if
		// the field now points to a new list.
		adapter.setRecords(records);
		adapter.notifyDataSetChanged();
		listView.stopLoading();
	}

	final void requestRecords() {
		showLoadingDialog();
		if (product != null) {
			// Products of type "0004" are queried with an empty bidding-result filter. Every other
			// type passes the biddingResult from the intent. filterA and filterB are always sent
			// as "".
			if (product.getProdTypeId().equals("0004")) {
				net.queryAcBiddingRecord(appId, pageNo, pageSize, filterA, filterB, "",
						responseListener, errorListener);
			} else {
				net.queryAcBiddingRecord(appId, pageNo, pageSize, filterA, filterB,
						biddingResult, responseListener, errorListener);
			}

		}

	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();// 获取按钮的Id
		switch (vId) { // 判断那个按钮触发该事件
		case R.id.backBtn:
			finish();
			break;
		default:
			break;
		}
	}

	/*
	 * broadcast receiver
	 */
	BroadcastReceiver receiver = new InvestorRecordsReceiver(this);
	

	/**
	 * 注册广播
	 */
	private void registerBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts carrying this action reach InvestorRecordsReceiver.
		intentFilter.addAction("com.unicom.wopay.utils.broadcast.InvestorRecords");
		registerReceiver(receiver, intentFilter);
	}

	/**
	 * 结束广播
	 */
	private void unregisterBroadcastReceiver() {
		Logger.e(TAG, "unRegisterBroadcastReciver");
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. The exception is swallowed so onDestroy still reaches super.onDestroy.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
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
		// Unregistered before super.onDestroy, so the receiver, which holds this activity, gets no
		// broadcasts after the activity is gone.
		unregisterBroadcastReceiver();
		super.onDestroy();
	}

	/**
	 * 设置状态栏透明
	 * 
	 * @param on 是否透明
	 */
	@TargetApi(19)
	private void setStatusBarTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR sets only the translucent-status bit, and AND with its complement clears only
			// that bit. All other window flags keep their values.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// The changed flags take effect only once the attributes are set back on the window.
		win.setAttributes(winParams);
	}
}
