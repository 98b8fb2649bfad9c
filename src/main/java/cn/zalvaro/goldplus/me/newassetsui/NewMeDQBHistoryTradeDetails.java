/*
 * Shows the details of one fixed-term contract, chosen by the "contractId" intent extra. onCreate
 * sets the layout, tints the status bar and calls initViews. initViews looks up the views, makes
 * this activity their click listener and sends queryRegularContractDetail through net, using the
 * two listener objects built around this activity. The contract fields and bindData are
 * package-visible, so those listeners can reach them through the activity they hold. bindData
 * copies the fields into the views and decides whether the protocol row appears; tapping that row
 * opens WebActivity with protocolName and url.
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
 * 历史交易详情
 */
public class NewMeDQBHistoryTradeDetails extends BaseActivity {
	static final String TAG = NewMeDQBHistoryTradeDetails.class
			.getSimpleName();
	/**
	 * Read once from the intent and passed as-is to the request; it is null if the starting intent
	 * carried no "contractId" extra.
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
	double interest;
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
	private TextView interestView;
	private TextView investmentDaysView;
	private TextView settlementMethodView;
	private TextView protocolNameView;
	private LinearLayout huoInstructLayout; //活期宝合同
	/**
	 * Both listeners are created during field initialization, each with a reference to this
	 * activity, before onCreate runs.
	 */
	Response.Listener<JSONObject> responseListener = new DqbHistoryTradeDetailsResponseListener(
			this);
	Response.ErrorListener errorListener = new DqbHistoryTradeDetailsErrorListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.new_me_dqbtrade_history_details);
		super.onCreate(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so it is set only on those versions,
		// while the StatusBarHelper setup below runs on every version.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		StatusBarHelper sh = new StatusBarHelper(this);
		sh.setStatusBarTintEnabled(true);
		sh.setNavigationBarTintEnabled(true);
		// parseColor reads the six-digit form as fully opaque.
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
		interestView = (TextView) findViewById(R.id.interest_textview);
		investmentDaysView = (TextView) findViewById(R.id.investmentDays_textview);
		settlementMethodView = (TextView) findViewById(R.id.settlementMethod_texview);
		protocolNameView = (TextView) findViewById(R.id.protocolName_textview);
		huoInstructLayout = (LinearLayout) findViewById(R.id.huoInstruct);
		// One listener serves both views, and onClick tells them apart by view id.
		backButton.setOnClickListener(this);
		huoInstructLayout.setOnClickListener(this);
		loadDetails();
	}

	private void loadDetails() {
		net.queryRegularContractDetail(contractId, responseListener, errorListener);
	}

	/**
	 * Concatenating with "" turns a null String field into the text "null", so an unset field
	 * shows that word rather than staying blank. Amounts go through String.valueOf before
	 * formatting, e.g. 1500.0 becomes "1500.0" before formatAmount sees it, and investmentDays 30
	 * becomes "30".
	 */
	final void bindData() {
		dateView.setText(date + "");
		appNameView.setText(appName + "");
		financingTypeView.setText(financingType + "");
		amountView.setText(NumberUtils.formatAmount(String.valueOf(amount)) + "");
		rateView.setText(rate + "");
		endDateView.setText(endDate + "");
		interestView.setText(NumberUtils.formatAmount(String.valueOf(interest)) + "");
		investmentDaysView.setText(investmentDays+"");
		settlementMethodView.setText(settlementMethod + "");
		// isEmpty is true for both null and "", so the protocol row appears only for a non-empty
		// name, and that same name becomes the WebActivity title on tap.
		if(!TextUtils.isEmpty(protocolName)){
			protocolNameView.setText(protocolName + "");
			huoInstructLayout.setVisibility(View.VISIBLE);
		}else{
			huoInstructLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// Any view id other than these two is ignored.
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
	 * Only forwards to the superclass; no request codes are handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Each lifecycle override logs its name at error level and then defers to the superclass.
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
	 * Only the FLAG_TRANSLUCENT_STATUS bit changes: OR sets it and AND with its complement clears
	 * it, so every other window flag keeps its value. The edited attributes take effect only once
	 * they are passed back through setAttributes.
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
