/*
 * Shows the confirmation screen for a recurring purchase and submits it. bindViews reads the
 * product, direction, order code, counts and unit price from the launching intent, binds the views
 * and attaches the listeners. showInvestInfo derives the amounts, order type and deduction count
 * from those values and fills the labels, and submitInvest sends them through net together with
 * periodCount. Clicks and the first back key press lead to an exit confirmation dialog, an order
 * submission or a period input dialog, each handled by a separate callback object. bindViews has
 * to run before showInvestInfo, because the latter reads the fields and views the former sets.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.dialogs.ConfirmDialog;
import com.mitatix.utils.diy.dialogs.InputDialog;
import com.mitatix.utils.tools.ClickHint;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 定期投确定页面
 * 
 * 
 */
public class FinanceRegularInvestActivity extends BaseActivity {
	static final String TAG = FinanceRegularInvestActivity.class.getSimpleName();

	/**
	 * Only "0001" gets the 上证 label in showInvestInfo; any other value, null included, is labelled
	 * 创业板.
	 */
	private String prodTypeId = "";

	private TextView productTypeView;
	private String appName;
	private TextView startStageView;
	TextView totalStageView;
	private TextView singleStageMoneyView;
	// 是否贷款
	private TextView isLoanView;
	private TextView singleStageTotalView;
	private TextView tipsView;
	private Button backButton;
	private Button investButton;
	private RelativeLayout totalStageLayout;

	/**
	 * "A1" selects the 买涨 label and anything else 买跌; the value is also sent unchanged with the
	 * order.
	 */
	private String biddingResult = "";
	private String orderType;
	private String orderCode;
	private int bjCount = 0;
	private int jkCount = 0;
	/**
	 * amount, secondAmount, orderType and investCount are written only by showInvestInfo and read
	 * by submitInvest.
	 */
	private double amount;
	private double secondAmount;
	private int investCount;
	private double unitPrice;

	/**
	 * Number of periods sent with the order and shown in totalStageView; it starts at 5.
	 */
	int periodCount = 5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_regular_invest);

		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so the flag is set only on API 19 and
		// later; layout and window setup happen before BaseActivity's onCreate.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setStatusBarTranslucent(true);// 透明状态栏
		}
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarTintEnabled(true);
		statusBarHelper.setNavigationBarTintEnabled(true);
		statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));// 颜色
		super.onCreate(savedInstanceState);

		bindViews();
		showInvestInfo();
	}

	private void bindViews() {
		// 传递的产品品类
		Intent intent = getIntent();
		prodTypeId = intent.getStringExtra("prodTypeId");
		biddingResult = intent.getStringExtra("biddingResult");
		orderCode = intent.getStringExtra("orderCode");
		bjCount = intent.getIntExtra("bj", 0);
		jkCount = intent.getIntExtra("jk", 0);
		unitPrice = intent.getDoubleExtra("dj", 0);
		// 获取app的名字
		appName = intent.getStringExtra("appName");
		// When appName is longer than three characters, only the text from its first '2' onward is
		// kept; shorter or empty names pass through unchanged.
		if (!TextUtils.isEmpty(appName)) {
			if (appName.length() > 3) {
				appName = appName.substring(appName.indexOf("2"), appName.length());
			}

		}

		productTypeView = (TextView) findViewById(R.id.text_finance_regular_invest_product_type);
		startStageView = (TextView) findViewById(R.id.text_finance_regular_invest_start_stage);
		totalStageView = (TextView) findViewById(R.id.text_finance_regular_invest_totale_stage);
		singleStageMoneyView = (TextView) findViewById(R.id.text_finance_regular_invest_single_stage_money);
		isLoanView = (TextView) findViewById(R.id.text_finance_regular_invest_isloan);
		singleStageTotalView = (TextView) findViewById(R.id.text_finance_regular_invest_single_stage_total_money);
		tipsView = (TextView) findViewById(R.id.text_finance_regular_invest_tips);
		backButton = (Button) findViewById(R.id.leftBtn);
		investButton = (Button) findViewById(R.id.btn_finance_regular_invest_invest);
		totalStageLayout = (RelativeLayout) findViewById(R.id.rl__finance_regular_invest_totale_stage);

		// 设置点击事件
		backButton.setOnClickListener(this);// 返回
		investButton.setOnClickListener(this);// 定投
		totalStageLayout.setOnClickListener(this);// 总期数

		// 设置温馨提示
		String tipsString = "交易日17:00自动执行下一期的定投购买，购买使用活期宝支付，请保持活期宝资金充足，不足则本期次定投购买失败";
		SpannableString spannableString = new SpannableString(tipsString);
		// Characters 0–2 and from index 8 to the end use text_style2, and characters 3–7 use
		// text_style1; the indices fit this exact tips text, so they must move if the text
		// changes.
		spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_style2), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_style1), 3, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_style2), 8, spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipsView.setText(spannableString, BufferType.SPANNABLE);
	}

	// 初始化数据
	private void showInvestInfo() {
		String prooductType = "";
		if (TextUtils.equals(prodTypeId, "0001")) {
			prooductType = "牛熊宝上证";
		} else {
			prooductType = "牛熊宝创业板";
		}
		String bidding = "";
		if (TextUtils.equals(biddingResult, "A1")) {
			bidding = "买涨";
		} else {
			bidding = "买跌";
		}
		// 产品类型
		productTypeView.setText(prooductType + "-" + bidding);

		// A loan is shown whenever the jk count is nonzero.
		if (jkCount == 0) {
			isLoanView.setText("否");
		} else {
			isLoanView.setText("是");
		}

		// 本金金额
		amount = bjCount * unitPrice;
		// 借款金额
		secondAmount = jkCount * unitPrice;
		// 判断是否是加杠杆
		if (secondAmount == 0) {
			orderType = "1";
			investCount = bjCount;
		} else {
			orderType = "0";
			investCount = bjCount * 2;// 扣减数量
		}

		singleStageMoneyView.setText(NumberUtils.formatAmount(String.valueOf(amount)));
		// The per-period total counts both principal and loan units at the unit price.
		singleStageTotalView.setText(NumberUtils.formatAmount(String.valueOf((bjCount + jkCount) * unitPrice)));

		startStageView.setText(appName + "期");
		totalStageView.setText(periodCount + "期");
	}

	@Override
	public void onClick(View v) {
		// Clicks that BaseActivity's filterClick rejects are dropped before dispatch.
		if (!filterClick(v)) {
			return;
		}

		switch (v.getId()) {
		case R.id.leftBtn:
			showExitDialog();
			break;
		case R.id.btn_finance_regular_invest_invest:
			submitInvest();
			break;
		case R.id.rl__finance_regular_invest_totale_stage:
			showStageDialog();
			break;

		default:
			break;
		}
	}

	// 购买
	private void submitInvest() {// 定投购买
		showLoadingDialog();
		// The loading dialog opens first; the reply or the error then goes to responseListener or
		// errorListener.
		net.createTimingBuyOrder(prodTypeId, biddingResult, periodCount, investCount,
				amount, orderType, secondAmount, orderCode, responseListener,
				errorListener);

	}

	/**
	 * Both listeners are created as fields at construction and hold this activity, so they exist
	 * before any submission.
	 */
	Response.Listener<JSONObject> responseListener = new RegularInvestListener(
			FinanceRegularInvestActivity.this);
	Response.ErrorListener errorListener = new RegularInvestErrorListener(
			FinanceRegularInvestActivity.this);

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press is consumed and replaced by the exit dialog;
		// repeats, key-up and other keys go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			showExitDialog();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	private void showExitDialog() {
		ClickHint.hideKeyboard(FinanceRegularInvestActivity.this);
		ConfirmDialog dialog = new ConfirmDialog(FinanceRegularInvestActivity.this, R.style.add_dialog, -1,
				Gravity.CENTER, true, 0.8);
		dialog.setListener(new RegularInvestDialogCallback(this, dialog));
		dialog.show();
	}

	private void showStageDialog() {
		InputDialog dialog = new InputDialog(FinanceRegularInvestActivity.this, R.style.add_dialog, -1, Gravity.CENTER,
				0.8, true);
		dialog.setListener(new PeriodInputCallback(this, dialog));
		dialog.show();
	}

	@TargetApi(19)
	private void setStatusBarTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// setAttributes hands the changed flags back to the window so they take effect.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;// 透明状态栏
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

}
