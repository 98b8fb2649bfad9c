/*
 * Lists all transfer records, queried once on create through queryAttornInfo and shown through a
 * TradeTitleAdapter that also receives the header text view. The layout and bars are set up before
 * super.onCreate. Every way out, whether a tap on the record header, a touch the views leave
 * unhandled, or the back key, sends message what=1 to TradeRecordActivity's static handler and
 * then finishes. The header tap also starts TradeRecordActivity again, passing this screen's Flag
 * on.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.transfer.adapter.TradeTitleAdapter;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 全部转让记录
 */
public class TradeRecordListActivity extends BaseActivity {

	static final String TAG = TradeRecordListActivity.class.getSimpleName();
	ArrayList<ContractDetail> records;
	TradeTitleAdapter adapter;
	String sourceFlag;
	YListView listView;
	AccountInfo dialogHelper;
	String flag;
	private String biddingResult;
	private String appId;
	private LinearLayout recordLayout;
	private TextView allRecordView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.e(TAG, "onCreate");
		setContentView(R.layout.trade_record_list_activity);
		if (Build.VERSION.SDK_INT >= 19) {
			setStatusBarTranslucent(true);
		}

		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setStatusBarTintColor(Color.parseColor("#FF9000"));

		super.onCreate(savedInstanceState);
		initViews();
		loadRecords();
	}

	private void initViews() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Throws when the intent carries no extras; the Flag read here is sent back to
		// TradeRecordActivity unchanged.
		flag = bundle.getString("Flag");
		recordLayout = (LinearLayout) findViewById(R.id.record_Val);
		allRecordView = (TextView) findViewById(R.id.all_record);
		listView = (YListView) findViewById(R.id.yListView);
		records = new ArrayList<ContractDetail>();
		// The adapter receives both the header view and the records list, which refreshAdapter
		// later makes it redraw.
		adapter = new TradeTitleAdapter(this, allRecordView);
		adapter.setItems(records);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TradeRecordItemClickListener(this));
		allRecordView.setText("全部转让记录");
		recordLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_Val:
			// Reopens the records screen with this screen's Flag, appId and biddingResult. It then
			// signals TradeRecordActivity and closes itself.
			Intent intent = new Intent();
			intent.setClass(this, TradeRecordActivity.class);
			intent.putExtra("Flag", flag);
			intent.putExtra("appId", appId);
			intent.putExtra("biddingResult", biddingResult);
			startActivity(intent);
			Message msg = new Message();
			// what=1 is the code that TradeRecordActivity.handler receives from this screen on
			// every exit path.
			msg.what = 1;
			TradeRecordActivity.handler.sendMessage(msg);
			finish();
			break;
		default:
			break;
		}
	}

	/** 加载记录 */
	private void loadRecords() {

		// No paging or filter arguments are sent; only the two response listeners.
		net.queryAttornInfo(successListener, errorListener);
	}

	/** 更新 */
	final void refreshAdapter() {
		// Tells the adapter that the records list changed so the rows are redrawn.
		Logger.e(TAG, "updateAdapter");
		adapter.notifyDataSetChanged();
	}

	Response.Listener<JSONObject> successListener = new RecordListResponseListener(this);

	Response.ErrorListener errorListener = new TradeRecordErrorListener(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity, meaning one not consumed by a child view, closes
		// the screen the same way as the back key. Returning true consumes it.
		Message msg = new Message();
		msg.what = 1;
		TradeRecordActivity.handler.sendMessage(msg);
		finish();
		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean result;

		// Only the first back-key ACTION_DOWN closes the screen; repeats and all other keys go to
		// the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {

			Message msg = new Message();
			msg.what = 1;
			TradeRecordActivity.handler.sendMessage(msg);
			finish();
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;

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
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTranslucent(boolean b) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		if (b) {
			// Sets or clears only the translucent-status bit, keeping the other window flags.
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		} else {
			params.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		window.setAttributes(params);
	}

}
