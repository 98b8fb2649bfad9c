/*
 * Shows one product's transfer records in a paged, auto-loading list, with a header label built
 * from the product name and bidding result. The intent extras (Flag, biddingResult, appId,
 * appName) are read into fields, and the records query then sends appId and biddingResult together
 * with the fixed paging and sort settings. A new intent reuses this instance: it re-reads the
 * extras, empties the list and queries again. The header opens TradeRecordListActivity, which
 * reports back through the static handler when it closes. Back navigation depends on the Flag
 * extra.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.transfer.adapter.TransferRecordAdapter;
import cn.zalvaro.goldplus.transfer.bean.TransferRecord;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 交易记录
 */
public class TradeRecordActivity extends BaseActivity implements TransferRecordAdapter.ResultCallback {

	static final String TAG = TradeRecordActivity.class.getSimpleName();
	ArrayList<TransferRecord> records;
	TransferRecordAdapter adapter;
	YListView listView;
	/**
	 * page, pageSize, keyword and sortOrder are sent as text with every records query: page "1",
	 * pageSize "20", an empty keyword and descending order.
	 */
	String page = "1";
	int pageIndex;
	int pageCount;
	private String pageSize = "20";
	private String keyword = "";
	private String sortOrder = "desc";
	private String appId; // 产品号
	String biddingResult; // 产品竞价结果
	private String appName; // 产品名
	private String flag;
	/**
	 * Static, so every instance shares it; onClick changes its image when the full record list is
	 * opened.
	 */
	static ImageView dropdownImage;
	private TextView leftButton;
	private TextView rightButton;
	TextView receiveNumView;
	TextView attornNumView;
	private TextView deadlineView;
	TextView noBiaoView;
	private LinearLayout hintLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set and the bars are styled before super.onCreate runs. initView must run
		// before loadRecords, because it reads the appId and biddingResult extras that the query
		// sends.
		setContentView(R.layout.trade_record_activity);
		if (Build.VERSION.SDK_INT >= 19) {
			setStatusBarTranslucent(true);
		}

		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setStatusBarTintColor(Color.parseColor("#FF9000"));

		super.onCreate(savedInstanceState);
		initView();
		loadRecords();
	}

	private void initView() {

		// The extras are read first; readIntent also binds deadlineView and sets the header label.
		readIntent(getIntent());

		attornNumView = (TextView) findViewById(R.id.attornNumVal);
		receiveNumView = (TextView) findViewById(R.id.receiveNumVal);
		dropdownImage = (ImageView) findViewById(R.id.bt_dropdown);
		noBiaoView = (TextView) findViewById(R.id.noBiaoLl);
		hintLayout = (LinearLayout) findViewById(R.id.hint_Rel);
		leftButton = (TextView) findViewById(R.id.leftBtn);
		rightButton = (TextView) findViewById(R.id.rightBtn);

		hintLayout.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		// This list is handed to the adapter; onNewIntent empties it and then notifies the adapter
		// so the old rows disappear.
		records = new ArrayList<TransferRecord>();
		listView = (YListView) findViewById(R.id.yListView);
		listView.setNoDataTips("");
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);

		adapter = new TransferRecordAdapter(this, this);
		adapter.setRecords(records);
		listView.setOnItemClickListener(onItemClickListener);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RecordsRefreshListener(this));
		listView.setOnLoadListener(new RecordsLoadMoreListener(this));
	}

	/**
	 * Picks the header text and the app-wide selectedFilter from biddingResult. For example,
	 * appName "X" with "A2" gives "X买跌" and filter "XA2", while null or any other code gives "全部"
	 * for both.
	 */
	private void updateBiddingLabel() {
		if (TextUtils.equals(biddingResult, "A1")) {
			deadlineView.setText(appName + "买涨");
			MyApplication.selectedFilter = appName + "A1";
		} else if (TextUtils.equals(biddingResult, "A2")) {
			deadlineView.setText(appName + "买跌");
			MyApplication.selectedFilter = appName + "A2";
		} else {
			deadlineView.setText("全部");
			MyApplication.selectedFilter = "全部";
		}
	}

	/**
	 * getExtras returns null when the intent has no extras, so this throws unless the extras are
	 * present.
	 */
	private void readIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		flag = bundle.getString("Flag");
		biddingResult = bundle.getString("biddingResult");
		appId = bundle.getString("appId");
		appName = bundle.getString("appName");
		// deadlineView is bound here rather than in initView because updateBiddingLabel writes to
		// it, on create and on every new intent alike.
		deadlineView = (TextView) findViewById(R.id.deadline_tv);
		updateBiddingLabel();
	}

	AdapterView.OnItemClickListener onItemClickListener = new RecordsItemClickListener(this);

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.leftBtn:
			goBack();
			break;
		case R.id.hint_Rel:
			intent = new Intent();
			// The "Flag" extra is forwarded by the list screen when it reopens this one, so goBack
			// there only finishes instead of launching MainActivity.
			intent.putExtra("Flag", "Flag");
			intent.setClass(this, TradeRecordListActivity.class);
			startActivity(intent);
			dropdownImage.setImageResource(R.drawable.hq_up_iocn_xxhdpi);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Re-reads the extras, clears the list so stale rows vanish, starts the list's refresh
		// indicator, then queries with the new appId and biddingResult.
		super.onNewIntent(intent);
		readIntent(intent);
		records.clear();
		adapter.notifyDataSetChanged();
		listView.autoRefresh(true, 500L);
		loadRecords();
	}

	/** 加载交易记录 */
	final void loadRecords() {
		// page, pageSize, keyword and sortOrder keep their starting values here, so each call asks
		// for the same first page.
		net.queryAttornOrder(appId, biddingResult, page, pageSize, keyword, sortOrder, mRecordsSuccessListener,
				mRecordsErrorListener);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean result;

		// Only the first ACTION_DOWN of the back key is handled, so a held key does not call
		// goBack repeatedly; the event is consumed and other keys go to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			goBack();
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	private void goBack() {

		// Without the "Flag" extra (for example null) MainActivity is started before finishing;
		// with it, this screen only finishes.
		if (!TextUtils.equals(flag, "Flag")) {
			Log.i("Flag", "Flag=====");
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			Log.i("Flag", "Flag++++++++");
			finish();
		}
	}

	Response.Listener<JSONObject> mRecordsSuccessListener = new RecordsSuccessListener(this);
	/** 错误回调 */
	Response.ErrorListener mRecordsErrorListener = new TradeRecordErrorListener(this);

	@Override
	public void onSuccess() {
		Logger.e(TAG, "refreshView");
		loadRecords();
		initView();
	}

	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		adapter.notifyDataSetChanged();

		// The pause time is stored app-wide.
		MyApplication.lastPauseTime = System.currentTimeMillis();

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
		super.onDestroy();
	}

	@TargetApi(19)
	private void setStatusBarTranslucent(boolean b) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		if (b) {
			// Sets or clears only the translucent-status bit and leaves the other window flags
			// untouched.
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		} else {
			params.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		window.setAttributes(params);
	}

	/**
	 * Static handler that TradeRecordListActivity sends message what=1 to whenever it closes.
	 */
	public static Handler handler = new DownIconHandler();

}
