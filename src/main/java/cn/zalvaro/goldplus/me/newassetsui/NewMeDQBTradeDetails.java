/*
 * Shows one fixed-term contract's details for the "contractId" intent extra. onCreate applies the
 * layout and status-bar styling. initViews binds the views, routes their clicks to this activity
 * and sends queryRegularContractDetail through net. Replies come back through the response and
 * error listeners, each built with this activity. bindData copies the package-visible fields into
 * eight text views and shows the protocol row only when a protocol name is present.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 交易详情
 */
public class NewMeDQBTradeDetails extends BaseActivity {
	static final String TAG = NewMeDQBTradeDetails.class.getSimpleName();
	/**
	 * Taken from the intent in initViews; null when the extra is missing, and sent unchanged in
	 * the request.
	 */
	private String contractId;
	String contractNo;
	int investmentDays;
	String date;
	String appName;
	String financingType;
	double amount;
	String rate;
	String endDate;

	private double interest;
	String settlementMethod;
	String productName;
	String protocolName;
	String url;

	private Button backButton;
	private TextView dateView; // 交易时间
	
	private TextView appNameView;
	
	private TextView financingTypeView;
	
	private TextView amountView;
	
	private TextView rateView;
	
	private TextView endDateView;
	
	private TextView investmentDaysView;
	
	private TextView settlementMethodView;
	
	private LinearLayout huoInstructLayout; // 活期宝合同
	
	private TextView protocolNameView;

	/**
	 * Built at field initialization with this activity, so they exist before onCreate sends any
	 * request.
	 */
	Response.Listener<JSONObject> responseListener = new DqbTradeDetailsResponseListener(
			this);
	Response.ErrorListener errorListener = new NewMeDQBTradeDetailsErrorListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.new_me_dqbtrade_details);
		super.onCreate(savedInstanceState);
		// The translucent-status flag only exists from API 19; the StatusBarHelper calls below run
		// regardless of version.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		StatusBarHelper sh = new StatusBarHelper(this);
		sh.setStatusBarTintEnabled(true);
		sh.setNavigationBarTintEnabled(true);
		// Six hex digits give a fully opaque color.
		sh.setTintColor(Color.parseColor("#FF9000"));

		initViews();
	}

	private void initViews() {
		contractId = getIntent().getStringExtra("contractId");
		backButton = (Button) findViewById(R.id.backBtn);
		dateView = (TextView) findViewById(R.id.date_textview);
		appNameView = (TextView) findViewById(R.id.appName_textview);
		financingTypeView = (TextView) findViewById(R.id.financingType_textview);
		amountView = (TextView) findViewById(R.id.amount_textview);
		rateView = (TextView) findViewById(R.id.rate_textview);
		endDateView = (TextView) findViewById(R.id.endDate_textview);
		investmentDaysView = (TextView) findViewById(R.id.investmentDays_textview);
		settlementMethodView = (TextView) findViewById(R.id.settlementMethod_texview);
		protocolNameView = (TextView) findViewById(R.id.protocolName_textview);
		huoInstructLayout = (LinearLayout) findViewById(R.id.huoInstruct);
		// This activity handles both clicks and separates them by view id in onClick.
		backButton.setOnClickListener(this);
		huoInstructLayout.setOnClickListener(this);
		loadDetails();
	}

	private void loadDetails() {
		net.queryRegularContractDetail(contractId, responseListener, errorListener);
	}

	/**
	 * A null String field shows up as the text "null", because concatenating null with "" yields
	 * "null". Doubles pass through String.valueOf first, so 250.0 reaches formatAmount as "250.0",
	 * and an int such as 90 days becomes "90".
	 */
	final void bindData() {
		dateView.setText(date + "");
		appNameView.setText(appName + "");
		financingTypeView.setText(financingType + "");
		amountView.setText(NumberUtils.formatAmount(String.valueOf(amount)) + "");
		rateView.setText(rate + "");
		endDateView.setText(endDate + "");
		investmentDaysView.setText(investmentDays+"");
		settlementMethodView.setText(settlementMethod + "");
		// isEmpty treats null and "" alike, so the protocol row is hidden unless a real name is
		// present; when tapped, it opens WebActivity titled with that name and loading url.
		if(!TextUtils.isEmpty(protocolName)){
			protocolNameView.setText(protocolName + "");
			huoInstructLayout.setVisibility(View.VISIBLE);
		}else{
			huoInstructLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks on any other view do nothing.
		if (view.getId() == R.id.backBtn) {
			finish();
		} else if(view.getId() == R.id.huoInstruct){
			Intent intent=new Intent(this, WebActivity.class);
			intent.putExtra("title", protocolName);
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}

	/**
	 * Pure delegation to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * These lifecycle overrides only log at error level before calling super.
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
	 * OR sets, and AND with the complement clears, only the FLAG_TRANSLUCENT_STATUS bit, leaving
	 * other flags alone; nothing changes on screen until setAttributes applies the edited copy.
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
