/*
 * Shows a transaction flow list filled from the same queryAttornInfo request as the transfer
 * record list, rendered by a TransferQueryAdapter. It is set to finish on outside touches. On any
 * unhandled touch or the first back-key press it sends message what=2 to
 * TransferShzBuyUpActivity's static uiHandler, then finishes. The records list created in
 * initViews is the one the adapter renders, and refreshAdapter redraws it.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.zalvaro.goldplus.R;

import cn.zalvaro.goldplus.transfer.adapter.TransferQueryAdapter;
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
 * 流水
 */
public class TransactionListActivity extends BaseActivity {

	static final String TAG = TransactionListActivity.class.getSimpleName();
	ArrayList<ContractDetail> records;
	TransferQueryAdapter adapter;
	String sourceFlag;
	YListView listView;
	AccountInfo dialogHelper;
	String flag;
	String appId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.e(TAG, "onCreate");
		// Closing on a touch outside the window only applies when the activity is shown as a
		// floating window.
		setFinishOnTouchOutside(true);
		setContentView(R.layout.transaction_flowing_activity);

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
		listView = (YListView) findViewById(R.id.yListView);
		records = new ArrayList<ContractDetail>();

		// The records list is attached before the list view gets the adapter, so the adapter never
		// renders without data backing it.
		adapter = new TransferQueryAdapter(this);
		adapter.setItems(records);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TransactionItemClickListener(this));
	}

	/** 加载记录 */
	private void loadRecords() {

		// The request sends no parameters beyond the two listeners; the response is handled by
		// TransactionListResponseListener.
		net.queryAttornInfo(successListener, errorListener);
	}

	/** 更新 */
	final void refreshAdapter() {
		Logger.e(TAG, "updateAdapter");
		adapter.notifyDataSetChanged();
	}

	Response.Listener<JSONObject> successListener = new TransactionListResponseListener(this);
	Response.ErrorListener errorListener = new TransactionListErrorListener(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// what=2 is the message code sent to TransferShzBuyUpActivity on every exit path of this
		// screen; returning true consumes the touch.
		Message msg = new Message();
		msg.what = 2;
		TransferShzBuyUpActivity.uiHandler.sendMessage(msg);
		finish();
		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean result;

		// Only the first ACTION_DOWN of the back key triggers the message and finish; held repeats
		// and other keys go to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {

			Message msg = new Message();
			msg.what = 2;
			TransferShzBuyUpActivity.uiHandler.sendMessage(msg);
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
		// OR-ing in or masking out only the translucent-status bit keeps the other window flags as
		// they were.
		if (b) {
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		} else {
			params.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		window.setAttributes(params);
	}

}
