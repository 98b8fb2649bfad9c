/*
 * Shows the current-account summary: several amount and interest figures plus a rate chart.
 * onCreate styles the status bar and binds views and click handling. loadData then shows a loading
 * dialog and sends queryCurrent with listeners that hold this activity. The value fields, text
 * views, dataUrl, rateChart and rateItems are package-visible and are not filled within this
 * class. Clicks go back, open the full record list, or open a web page of data notes.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.hqbview.DataPoint;
import cn.zalvaro.goldplus.me.hqbview.RateChart;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewMeHQBActivity extends BaseActivity {
	static final String TAG = NewMeHQBActivity.class.getSimpleName();

	private Button backButton, detailButton;
	private LinearLayout dataShowLayout;// 数据说明
	TextView accountAmountView, interestView, totalInterestView,
			useAmountView, freezeAmountView;

	double accountAmountValue, interestValue, totalInterestValue,
			useAmountValue, freezeAmountValue;
	String dataUrl;
	RateChart rateChart;

	/**
	 * Created empty along with the activity, so it is non-null before any response arrives.
	 */
	ArrayList<DataPoint> rateItems = new ArrayList<DataPoint>();

	/**
	 * Both listeners receive this activity at construction, before onCreate runs.
	 */
	Response.Listener<JSONObject> responseListener = new NewMeHQBResponseListener(this);
	Response.ErrorListener errorListener = new NewMeHQBErrorListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.new_me_assets_hqb);
		super.onCreate(savedInstanceState);
		// The translucent-status flag exists from API 19 only; the tint helper below is set up on
		// every version.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		StatusBarHelper sh = new StatusBarHelper(this);
		sh.setStatusBarTintEnabled(true);
		sh.setNavigationBarTintEnabled(true);
		sh.setTintColor(Color.parseColor("#FF9000"));
		// initViews runs before loadData, so the views are already looked up when the request is
		// sent.
		initViews();
		loadData();
	}

	private void initViews() {
		rateChart = (RateChart) findViewById(R.id.rateChart);
		backButton = (Button) findViewById(R.id.backBtn);
		detailButton = (Button) findViewById(R.id.detail_Btn);
		dataShowLayout = (LinearLayout) findViewById(R.id.data_show);
		accountAmountView = (TextView) findViewById(R.id.accountAmount_hq_textview);
		interestView = (TextView) findViewById(R.id.interest_hq_textview);
		totalInterestView = (TextView) findViewById(R.id.totalInterest_hq_textview);
		useAmountView = (TextView) findViewById(R.id.useAmount_hq_textview);
		freezeAmountView = (TextView) findViewById(R.id.freezeAmount_hq_textview);

		dataShowLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent i;
		switch (view.getId()) {
		case R.id.backBtn:
			finish();
			break;
		// queryFlag "0" with title "全部记录" hits the "0" branch of
		// NewMeHQBRecordActivity.updateTitle, which shows this title and stores the same text
		// followed by "0" as the record type.
		case R.id.detail_Btn:
			Bundle extras = new Bundle();
			extras.putString("queryFlag", "0");
			extras.putString("productNametv", "全部记录");
			i = new Intent(this, NewMeHQBRecordActivity.class);
			i.putExtras(extras);
			startActivity(i);
			break;
		case R.id.data_show:
			i = new Intent(this, WebActivity.class);
			i.putExtra("title", "数据说明");
			// dataUrl is not assigned in this class, so the page opened is whatever value was
			// stored before the tap, or null if none was.
			i.putExtra("url", dataUrl);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog is shown here but is not dismissed anywhere in this class.
	 */
	private void loadData() {
		showLoadingDialog();
		net.queryCurrent(responseListener, errorListener);
	}

	/**
	 * Lifecycle overrides only log at error level and then call super.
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
		super.onDestroy();
	}

	/**
	 * Sets or clears just the FLAG_TRANSLUCENT_STATUS bit with OR or AND-NOT, keeping other flags,
	 * and applies the change through setAttributes.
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
