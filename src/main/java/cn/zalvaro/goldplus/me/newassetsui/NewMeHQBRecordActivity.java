/*
 * Shows a paged, pull-to-refresh list of current-account records, filtered by a query flag taken
 * from the intent. onCreate styles the status bar and calls initViews, which first runs
 * readIntent. readIntent reads the flag and title, sends queryCurrentDetailList through net with
 * the paging fields, then sets the title and the shared MyApplication.hqbRecordType. initViews
 * then creates the records list, the adapter, and the refresh and load-more listeners, each
 * holding this activity. updateAdapter pushes the package-visible records list to the adapter and
 * toggles the empty-state text. onNewIntent reuses the activity for a new flag by clearing records
 * and restarting from page one.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.borrow.HqbDetailsAdapter;
import cn.zalvaro.goldplus.me.model.InterestSummary;
import cn.zalvaro.goldplus.transfer.adapter.TransferRecordAdapter;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewMeHQBRecordActivity extends BaseActivity implements TransferRecordAdapter.ResultCallback {
    static final String TAG = NewMeHQBRecordActivity.class.getSimpleName();
    /**
     * Static, so one handler is shared by every instance of this activity and outlives any single
     * instance.
     */
    public static Handler handler=new NewMeHQBRecordHandler();
	String queryStart;
	String queryEnd;
	/**
	 * Paging and sort state go to the request as strings: pages start at "1", with 20 rows per
	 * page, an empty filter and descending order.
	 */
	String pageIndex = "1";
	private String pageSize = "20";
	private String filter="";
	private String sortOrder="desc";
	private String queryFlag = "0";

	private String productName;
	ArrayList<InterestSummary> records;
	YListView listView;
	HqbDetailsAdapter adapter;
	private TextView productNameView;
	private RelativeLayout allLayout;
	private TextView noDataView;

	private Button leftButton;
	/**
	 * Static, so it holds the arrow view of the most recently created instance.
	 */
	static ImageView dropdownArrow;
	
	private  double totalAmount;
	private LinearLayout selectLayout;
	double amount;

    Response.Listener<JSONObject> responseListener = new NewMeHQBRecordResponseListener(this);
    Response.ErrorListener errorListener = new NewMeHQBRecordErrorListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.new_hqb_record_activity);
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		StatusBarHelper sh = new StatusBarHelper(this);
		sh.setStatusBarTintEnabled(true);
		sh.setNavigationBarTintEnabled(true);
		sh.setTintColor(Color.parseColor("#FF9000"));

		initViews();
	}

	private void initViews() {
		// readIntent runs first, so the first request is sent before the list and adapter below
		// are created.
		readIntent(getIntent());
		noDataView = (TextView) findViewById(R.id.noBiaoLl);
		leftButton = (Button) findViewById(R.id.leftBtn_hq);
		allLayout = (RelativeLayout) findViewById(R.id.all_Textview);
		dropdownArrow = (ImageView) findViewById(R.id.bt_dropdown);
		
		selectLayout = (LinearLayout) findViewById(R.id.select_Rel);
		
		listView = (YListView) findViewById(R.id.yListView);
		leftButton.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		
		records = new ArrayList<InterestSummary>();
		listView = (YListView) findViewById(R.id.yListView);
		// The list's own tips are blanked; updateAdapter shows the empty state through noDataView
		// instead.
		listView.setNoDataTips("");
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);

		adapter = new HqbDetailsAdapter(this);
		adapter.setItems(records);

		listView.setAdapter(adapter);

		// Both listeners hold this activity, so list gestures can drive its paging state and
		// requests.
		listView.setOnRefreshListener(new NewMeHQBRecordRefreshListener(this));
		listView.setOnLoadListener(new NewMeHQBRecordLoadMoreListener(this));
	}

	/**
	 * getExtras returns null when the intent has no extras, so every caller must pass a bundle
	 * with "queryFlag" and "productNametv", as NewMeHQBActivity does. productNameView is looked up
	 * here because updateTitle, called next, writes into it.
	 */
	private void readIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		queryFlag = extras.getString("queryFlag");
		productName = extras.getString("productNametv");
		productNameView = (TextView) findViewById(R.id.productNametv);
		loadRecords();
		updateTitle();
	}

	/**
	 * Maps flags "0" to "5" to a record-type label with the flag digit appended: for example, "1"
	 * stores "转入—活期收益1" in MyApplication.hqbRecordType and shows productName as the title. Any
	 * other flag leaves both unchanged. queryFlag must be non-null, since equals is called on it.
	 */
	private void updateTitle() {
		if (queryFlag.equals("0")) {
			productNameView.setText(productName);
			MyApplication.hqbRecordType = "全部记录" + "0";
		} else if (queryFlag.equals("1")) {
			productNameView.setText(productName);
			MyApplication.hqbRecordType = "转入—活期收益" + "1";
		} else if (queryFlag.equals("2")) {
			productNameView.setText(productName);
			MyApplication.hqbRecordType = "转入—活期买入" + "2";
		} else if (queryFlag.equals("3")) {
			productNameView.setText(productName);
			MyApplication.hqbRecordType = "转入—理财产品退出" + "3";
		} else if (queryFlag.equals("4")) {
			productNameView.setText(productName);
			MyApplication.hqbRecordType = "转出—理财产品购买" + "4";
		} else if (queryFlag.equals("5")) {
			productNameView.setText(productName);
			MyApplication.hqbRecordType = "转出—提现" + "5";
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// The order is: clear the list, go back to page one, then reload with the new intent's
		// flag and title.
		records.clear();

		pageIndex = "1";
		readIntent(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftBtn_hq:
			finish();
			break;
		case R.id.select_Rel:
			// A new, empty InterestSummary is sent as "bean", and the arrow switches to its up
			// icon as the select screen opens.
			InterestSummary bean = new InterestSummary();
			Bundle extras;
			extras = new Bundle();
			extras.putSerializable("bean", bean);
			Intent intent = new Intent(this, NewMeHQBSelectActivity.class);
			intent.putExtras(extras);
			startActivity(intent);
			
			dropdownArrow.setImageResource(R.drawable.hq_up_iocn_xxhdpi);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the current flag, page and sort settings; the loading dialog is shown here and is not
	 * dismissed in this class.
	 */
	final void loadRecords() {
		this.showLoadingDialog();
		net.queryCurrentDetailList(queryFlag, pageIndex, pageSize,
				filter, sortOrder,
				responseListener, errorListener);
	}

	/**
	 * Touches views, so it must run on the UI thread.
	 */
	final void updateAdapter() {
		Logger.e(TAG, "updateAdapter");
		adapter.setItems(records);

		listView.stopLoading();

		// With no records, the empty-state text is shown. notifyDataSetChanged runs in both cases.
		if (records == null || records.size() == 0) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handles only the first ACTION_DOWN of the back key. Returning true consumes that event,
		// so super never sees it, while key repeats and ACTION_UP still fall through to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			exitActivity();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void exitActivity() {
		finish();
	}

	/**
	 * Callback from TransferRecordAdapter.ResultCallback; here it only logs.
	 */
	@Override
	public void onSuccess() {
		Logger.e(TAG, "refreshView");
	}

	/**
	 * Lifecycle overrides only log at error level and then defer to the superclass.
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
		super.onDestroy();
	}



	/**
	 * Only the FLAG_TRANSLUCENT_STATUS bit is set with OR or cleared with AND-NOT, so other window
	 * flags survive; setAttributes makes the edited copy take effect.
	 */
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
