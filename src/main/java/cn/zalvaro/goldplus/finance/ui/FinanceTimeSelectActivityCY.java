/*
 * Lets the user pick a period on a wheel and returns it to the caller. onCreate sends the net
 * query, whose reply goes to TimeSelectCyListener, and then initViews binds the wheel and the two
 * buttons. The wheel's change callback records the chosen entry of dates, and the confirm button
 * looks up the matching XuexBean in beanList and returns both under result code 200 with the
 * "cydate" and "cybean" extras. No method here assigns dates or beanList, yet onChanged and the
 * confirm branch both read them.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.FinanceMainActivityTwo;
import cn.zalvaro.goldplus.finance.bean.XuexBean;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import org.json.JSONObject;

/**
 * 期数选择
 *
 */
public class FinanceTimeSelectActivityCY extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {

	static final String TAG = FinanceTimeSelectActivityCY.class.getSimpleName();

	private TextView removeView;

	TextView successView;

	WheelView wheelView;

	List<String> dateList = new ArrayList<String>();
	List<XuexBean> beanList = new ArrayList<XuexBean>();
	protected String[] dates;
	XuexBean selectedBean;
	XuexBean pendingBean;
	private String selectedDate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_time_select);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setStatusBarTranslucent(true);// 透明状态栏
		}
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarTintEnabled(true);
		statusBarHelper.setNavigationBarTintEnabled(true);
		// A colour with zero alpha makes the status bar tint fully transparent; layout and window
		// setup happen before BaseActivity's onCreate.
		statusBarHelper.setStatusBarTintColor(Color.parseColor("#00000000"));// 颜色
		super.onCreate(savedInstanceState);
		loadData();
		initViews();
	}

	

	private void loadData() {
		net.queryPracticeInfo(responseListener, errorListener);
	}

	Response.Listener<JSONObject> responseListener = new TimeSelectCyListener(this);
	Response.ErrorListener errorListener = new TimeSelectCyErrorListener(this);

	private void initViews() {
		removeView = (TextView) findViewById(R.id.remove_textview);
		successView = (TextView) findViewById(R.id.success_textview);

		wheelView = (WheelView) findViewById(R.id.id_province);
		// Registering this activity makes onChanged run on every wheel move.
		wheelView.addChangingListener(this);

		removeView.setOnClickListener(this);
		successView.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Clicks that filterClick rejects are ignored.
		if (!super.filterClick(v)) {
			return;
		}

		switch (v.getId()) {
		case R.id.remove_textview:
			finish();
			break;
		case R.id.success_textview:
			// 返回选择的数据

			if (selectedDate != null) {
				for (int i = 0; i < beanList.size(); i++) {
					if (selectedDate.equals(beanList.get(i).getPeriods())) {
						Log.i("cydate", "cydate======" + beanList.get(i).getPeriods());
						selectedBean = beanList.get(i);
					}
				}

				Intent intent = new Intent(FinanceTimeSelectActivityCY.this, FinanceMainActivityTwo.class);
				intent.putExtra("cydate", selectedDate);
				intent.putExtra("cybean", selectedBean);
				// The SZ picker returns 100 with sz-prefixed keys; this one uses 200 with
				// cy-prefixed keys.
				setResult(200, intent);
				finish();
			} else {
				// 用户默认选择一期（第一期）
				if (dates != null) {

					Intent intent = new Intent(FinanceTimeSelectActivityCY.this, FinanceMainActivityTwo.class);
					intent.putExtra("cydate", dates[0]);

					Log.i("cydate", "cydate======" + dates[0]);

					intent.putExtra("cybean", beanList.get(0));
					setResult(200, intent);
					finish();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is ignored, and the index comes from getCurrentItem() and is used directly on
		// dates, so dates must be set and cover every wheel item.
		int currentItem = wheelView.getCurrentItem();
		selectedDate = dates[currentItem];
	}

	private void exit() {
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The first down event of a back press closes the picker without setting a result; other
		// key events go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			exit();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	@Override
	public void onStart() {
		// The lifecycle callbacks only log through Logger.e before delegating.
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

		super.onDestroy();
	}

	@TargetApi(19)
	private void setStatusBarTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;// 透明状态栏
		} else {
			winParams.flags &= ~bits;
		}
		// setAttributes hands the changed flags back to the window so they take effect.
		win.setAttributes(winParams);
	}

}
