/*
 * Shows the profit breakdown for one up-or-down purchase on an index product, using only values
 * passed in the launching Intent. onCreate tints the status bar, then initViews reads the extras
 * and binds every view, and refreshViews works out stake, fee and the profit in both directions
 * and fills the labels. The product code and bidding result, taken together, pick one of four
 * label and formula layouts. The same pair picks the explanation page that the formula row opens.
 * Both the back key and the left button finish the activity.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.XuexBean;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.text.DecimalFormat;

public class FinanceXuexCountActivity extends BaseActivity {
	private static final String logTag = FinanceXuexCountActivity.class.getSimpleName();
	private XuexBean xuexBean;
	private Button leftButton;
	private TextView incomeCalcTextView,incomeTextViewOne,incomeTextViewTwo,formulaTextViewOne,formulaTextViewTwo,highsTextView,sumTextView,feeTitleTextView;
	private RelativeLayout incomeCalcLine;
	private TextView payPriceTextView,transactionFeeTextView,incomeTextView,numTextView,appNameTextView,titleNameTextView,
	             buyTextViewOne,buyTextViewTwo,profitRatioTextView,
	             buyDownAmountTextView,buyUpAmountTextView,stockAmplitudeTextView,currentStockTextView,lastStockTextView;
	/**
	 * All three strings come from Intent extras and are used without null checks, so refreshViews
	 * and onClick need them present. transactionFeeExtra must also have at least 12 characters.
	 */
	private String transactionFeeExtra,productType,biddingResult;
	/**
	 * Fee rate read from the double extra "transactionFee". The key differs only in case from the
	 * string extra "TransactionFee" held in transactionFeeExtra.
	 */
	private double transactionFee;
	/**
	 * Units bought; defaults to 0 when the extra is missing, which makes the stake, fee and every
	 * profit shown equal 0.
	 */
	private int num;
	/**
	 * Price of one unit in yuan; the stake is num times this value.
	 */
	private double limitUnit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_nxb_xuex_count);
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
		mStatusBarHelper.setStatusBarTintEnabled(true);
		mStatusBarHelper.setNavigationBarTintEnabled(true);
		mStatusBarHelper.setTintColor(Color.parseColor("#FF9000"));// 改变状态栏背景色
		// The layout is already set before this call and the views are looked up only after it, so
		// initViews can find every id.
		super.onCreate(savedInstanceState);
		initViews();
	}
	
	private void initViews() {
		// The bean is cast from a serializable extra. If it is missing, the first getter call in
		// refreshViews throws.
		xuexBean = (XuexBean) getIntent().getSerializableExtra("bean");
		transactionFeeExtra = getIntent().getStringExtra("TransactionFee");
		biddingResult = getIntent().getStringExtra("biddingResult");
		productType = getIntent().getStringExtra("ProductType");
		// A missing extra falls back to the default passed here, so num is 0 and limitUnit and
		// transactionFee are 0.0.
		num = getIntent().getIntExtra("num", 0);
		limitUnit = getIntent().getDoubleExtra("limitUnit", 0.00);
		transactionFee = getIntent().getDoubleExtra("transactionFee", 0);
		incomeTextViewOne =(TextView) findViewById(R.id.income_textview_one);
		formulaTextViewOne =(TextView) findViewById(R.id.formula_textview_one);
		incomeTextViewTwo =(TextView) findViewById(R.id.income_textview_two);
		formulaTextViewTwo =(TextView) findViewById(R.id.formula_textview_two);
		highsTextView =(TextView) findViewById(R.id.highs_textview);
		sumTextView =(TextView) findViewById(R.id.sum_textview);
		feeTitleTextView =(TextView) findViewById(R.id.TransactionFee_textview);
		incomeCalcTextView =(TextView) findViewById(R.id.incomeCalcTv);
		incomeCalcLine =(RelativeLayout) findViewById(R.id.incomeCalcLine);
		incomeTextView =(TextView) findViewById(R.id.income_textview);
		buyTextViewOne =(TextView) findViewById(R.id.buy_textview_one);
		buyTextViewTwo =(TextView) findViewById(R.id.buy_textview_two);
		transactionFeeTextView =(TextView) findViewById(R.id.transactionFee_textview);
		payPriceTextView = (TextView) findViewById(R.id.payPriceTv);
		numTextView = (TextView) findViewById(R.id.NumTv);
		appNameTextView = (TextView) findViewById(R.id.appNameTv);
		titleNameTextView = (TextView) findViewById(R.id.titleNameTv);
		profitRatioTextView =(TextView) findViewById(R.id.profitRatio_textview);
		buyDownAmountTextView =(TextView) findViewById(R.id.buyDownAmount_textview);
		buyUpAmountTextView =(TextView) findViewById(R.id.buyUpAmount_textview);
		stockAmplitudeTextView =(TextView) findViewById(R.id.stockAmplitude_textview);
		currentStockTextView =(TextView) findViewById(R.id.currentStock_textview);
		lastStockTextView =(TextView) findViewById(R.id.lastStock_textview);
		leftButton = (Button) findViewById(R.id.leftBtn);
		// The activity itself is the click listener. Both views are routed through onClick, which
		// tells them apart by id.
		incomeCalcLine.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		refreshViews();
	}
	
	private void refreshViews() {
		// Shows characters 6 to 11 of the extra, which is six characters. For example,
		// "abcdefghijklmn" shows "ghijkl". A string shorter than 12 characters throws
		// StringIndexOutOfBoundsException.
		feeTitleTextView.setText("投资金额 ×"+transactionFeeExtra.substring(6, 12));
		// A positive amplitude is labelled as a rise. Zero or negative is labelled as a fall and
		// shown with its sign flipped, so -0.0123 is shown as 1.23 scaled by 100, then formatted,
		// plus "%".
		if (xuexBean.getStockAmplitude()>0) {
			highsTextView.setText("涨幅");
			stockAmplitudeTextView.setText(NumberUtils.formatAmount(String.valueOf(xuexBean.getStockAmplitude()*100))+"%");
		}else{
			highsTextView.setText("跌幅");
			stockAmplitudeTextView.setText(NumberUtils.formatAmount(String.valueOf(-xuexBean.getStockAmplitude()*100))+"%");
		}
		// The cast drops the fraction, so a limitUnit of 99.9 is shown as 99.
		sumTextView.setText("购买份数 ×"+(int)limitUnit+"元");
		profitRatioTextView.setText(NumberUtils.formatAmount(String.valueOf(xuexBean.getProfitRatio()))+"");
		buyDownAmountTextView.setText(NumberUtils.formatAmount(String.valueOf(xuexBean.getBuyDownAmount()+""))+"元");
		buyUpAmountTextView.setText(NumberUtils.formatAmount(String.valueOf(xuexBean.getBuyUpAmount()+""))+"元");
		// Stock values always show three decimals; for example, 3012.5 becomes "3012.500".
		DecimalFormat df = new DecimalFormat("0.000");
		currentStockTextView.setText(df.format(xuexBean.getCurrentStock())+"");
		lastStockTextView.setText(df.format(xuexBean.getLastStock())+"");
		numTextView.setText(num+"份");
		// Stake in yuan. For example, num 5 and limitUnit 100 give 500.0.
		double price=num*limitUnit;
		payPriceTextView.setText(NumberUtils.formatAmount(String.valueOf(price))+"元");
		// The fee is the stake times the rate, so 500.0 at 0.01 gives 5.0. Every profit below
		// subtracts this figure.
		double transactionFeeDouble=price*transactionFee;
		transactionFeeTextView.setText(NumberUtils.formatAmount(String.valueOf(transactionFeeDouble))+"元");
		Log.i("transactionFee", "transactionFee==="+transactionFee);
		// Each product type and up/down choice shows its own profits and formulas
		if (productType.equals("0001")&&biddingResult.equals("A1")) {
			// A1 layout: the up result goes in buyTextViewOne and the main income view, and the
			// down result goes in buyTextViewTwo. For A2 the two slots swap.
			double buyDownProfit=xuexBean.getBuyDownRate() * price - transactionFeeDouble;
			if (buyDownProfit>0) {
				buyTextViewTwo.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewTwo.setText("+"+NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
			}else{
				buyTextViewTwo.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewTwo.setText(NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
			}
			double buyProfit= price * xuexBean.getBuyUpRate() - transactionFeeDouble;
			// Only a strictly positive profit gets red and a "+" prefix. For example, 500 × 0.02 −
			// 5 = 5.0 shows as "+5…元". A result of exactly 0 is shown in green with no sign.
			if (buyProfit>0) {
				buyTextViewOne.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewOne.setText("+"+NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setText("+"+NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#ff0000"));
				// The formula captions are chosen by the sign of the up profit, not fixed per
				// layout.
				incomeTextViewOne.setText("买涨投资收益");
				formulaTextViewOne.setText("投资金额×涨幅÷收益系数×3－手续费");
				incomeTextViewTwo.setText("同样的资金买跌投资收益");
				formulaTextViewTwo.setText("－投资金额×涨幅×3－手续费 ");
			}else{
				buyTextViewOne.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewOne.setText(NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setText(NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#68b24a"));
				incomeTextViewOne.setText("买涨投资收益");
				formulaTextViewOne.setText("－投资金额×跌幅×3－手续费");
				incomeTextViewTwo.setText("同样的资金买跌投资收益");
				formulaTextViewTwo.setText("投资金额×跌幅×收益系数×3－手续费");
			}
			appNameTextView.setText(xuexBean.getAppName()+"买涨");
			titleNameTextView.setText("你于"+xuexBean.getPeriods()+"上证买涨的收益是");
			incomeCalcTextView.setText("上证买涨计算公式说明>>");
		}else if(productType.equals("0001")&&biddingResult.equals("A2")){
			// A2 layout: the down profit goes in the main slots, so its sign decides the formula
			// captions and the income colour.
			double buyDownProfit=(xuexBean.getBuyDownRate() * price) - transactionFeeDouble;
			if (buyDownProfit>0) {
				buyTextViewOne.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewOne.setText("+"+NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setText("+"+NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#ff0000"));
				incomeTextViewOne.setText("买跌投资收益");
				formulaTextViewTwo.setText("－投资金额×跌幅×3－手续费");
				incomeTextViewTwo.setText("同样的资金买涨投资收益");
				formulaTextViewOne.setText("投资金额×跌幅×收益系数×3－手续费");
			}else{
				buyTextViewOne.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewOne.setText(NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setText(NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#68b24a"));
				incomeTextViewOne.setText("买跌投资收益");
				formulaTextViewOne.setText("－投资金额×涨幅×3－手续费 ");
				incomeTextViewTwo.setText("同样的资金买涨投资收益");
				formulaTextViewTwo.setText("投资金额×涨幅÷收益系数×3－手续费");
			}
			// The up profit fills only the secondary slot here, with the same rule as above: red
			// and "+" only when the value is above 0.
			double buyProfit= price * xuexBean.getBuyUpRate() - transactionFeeDouble;
			if (buyProfit>0) {
				buyTextViewTwo.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewTwo.setText("+"+NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
			}else{
				buyTextViewTwo.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewTwo.setText(NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
			}
			appNameTextView.setText(xuexBean.getAppName()+"买跌");
			titleNameTextView.setText("你于"+xuexBean.getPeriods()+"上证买跌的收益是");
			incomeCalcTextView.setText("上证买跌计算公式说明>>");
		}else if(productType.equals("0002")&&biddingResult.equals("A1")){
			// Product 0002 repeats the 0001 logic with the same formulas. Only the title and the
			// formula-link text change.
			double buyDownProfit=xuexBean.getBuyDownRate() * price - transactionFeeDouble;
			if (buyDownProfit>0) {
				buyTextViewTwo.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewTwo.setText("+"+NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
			}else{
				buyTextViewTwo.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewTwo.setText(NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
			}
			double buyProfit= price * xuexBean.getBuyUpRate() - transactionFeeDouble;
			if (buyProfit>0) {
				buyTextViewOne.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewOne.setText("+"+NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setText("+"+NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#ff0000"));
				incomeTextViewOne.setText("买涨投资收益");
				formulaTextViewOne.setText("投资金额×涨幅÷收益系数×3－手续费");
				incomeTextViewTwo.setText("同样的资金买跌投资收益");
				formulaTextViewTwo.setText("－投资金额×涨幅×3－手续费");
			}else{
				buyTextViewOne.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewOne.setText(NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setText(NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#68b24a"));
				incomeTextViewOne.setText("买涨投资收益");
				formulaTextViewOne.setText("－投资金额×跌幅×3－手续费");
				incomeTextViewTwo.setText("同样的资金买跌投资收益");
				formulaTextViewTwo.setText("投资金额×跌幅×收益系数×3－手续费");
			}
			appNameTextView.setText(xuexBean.getAppName()+"买涨");
			titleNameTextView.setText("你于"+xuexBean.getPeriods()+"创业板买涨的收益是");
			incomeCalcTextView.setText("创业板买涨计算公式说明>>");
		}else if(productType.equals("0002")&&biddingResult.equals("A2")){
			// If neither product code nor result matches any of the four pairs, none of these
			// branches runs. The profit, formula and title views then keep whatever text the
			// layout gives them.
			double buyDownProfit=xuexBean.getBuyDownRate() * price - transactionFeeDouble;
			if (buyDownProfit>0) {
				buyTextViewOne.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewOne.setText("+"+NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setText("+"+NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#ff0000"));
				incomeTextViewOne.setText("买跌投资收益");
				formulaTextViewOne.setText("投资金额×跌幅×收益系数×3－手续费 ");
				incomeTextViewTwo.setText("同样的资金买涨投资收益");
				formulaTextViewTwo.setText("－投资金额×跌幅×3－手续费");
			}else{
				buyTextViewOne.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewOne.setText(NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setText(NumberUtils.formatAmount(String.valueOf(buyDownProfit))+"元");
				incomeTextView.setTextColor(Color.parseColor("#68b24a"));
				incomeTextViewOne.setText("买跌投资收益");
				formulaTextViewOne.setText("－投资金额×涨幅×3－手续费 ");
				incomeTextViewTwo.setText("同样的资金买涨投资收益");
				formulaTextViewTwo.setText("投资金额×涨幅÷收益系数×3－手续费");
			}
			double buyProfit= price * xuexBean.getBuyUpRate() - transactionFeeDouble;
			if (buyProfit>0) {
				buyTextViewTwo.setTextColor(Color.parseColor("#ff0000"));
				buyTextViewTwo.setText("+"+NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
			}else{
				buyTextViewTwo.setTextColor(Color.parseColor("#68b24a"));
				buyTextViewTwo.setText(NumberUtils.formatAmount(String.valueOf(buyProfit))+"元");
			}
			appNameTextView.setText(xuexBean.getAppName()+"买跌");
			titleNameTextView.setText("你于"+xuexBean.getPeriods()+"创业板买跌的收益是");
			incomeCalcTextView.setText("创业板买跌计算公式说明>>");
		}
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are dropped whenever the base class filter returns false, so neither the back
		// action nor navigation happens.
		if (!super.filterClick(v))
			return;
		switch (v.getId()) {
		case R.id.leftBtn:
			exit();
			break;
		}
		
		// Checked separately after the switch. Only the four product and result pairs open a page,
		// and any other pair makes this click do nothing.
		if (v.getId()==R.id.incomeCalcLine) {
			/**
			 * 跳转至上证买涨
			 */
			if (productType.equals("0001")&&biddingResult.equals("A1")) {
				Intent intent=new Intent(this,FinanceWebActivity.class);
				// Each branch passes the same three extras. prodType and upOrDown repeat the
				// current pair so the web page can show the matching explanation.
				intent.putExtra("flag", "income");
				intent.putExtra("prodType", "0001");
				intent.putExtra("upOrDown", "A1");
				startActivity(intent);
				/**
				 * 跳转至上证买跌
				 */
			}else if(productType.equals("0001")&&biddingResult.equals("A2")){
				Intent intent=new Intent(this,FinanceWebActivity.class);
				intent.putExtra("flag", "income");
				intent.putExtra("prodType", "0001");
				intent.putExtra("upOrDown", "A2");
				startActivity(intent);
				/**
				 * 跳转至创业板买涨
				 */
			}else if(productType.equals("0002")&&biddingResult.equals("A1")){
				Intent intent=new Intent(this,FinanceWebActivity.class);
				intent.putExtra("flag", "income");
				intent.putExtra("prodType", "0002");
				intent.putExtra("upOrDown", "A1");
				startActivity(intent);
				/**
				 * 跳转至创业板买跌
				 */
			}else if(productType.equals("0002")&&biddingResult.equals("A2")){
				Intent intent=new Intent(this,FinanceWebActivity.class);
				intent.putExtra("flag", "income");
				intent.putExtra("prodType", "0002");
				intent.putExtra("upOrDown", "A2");
				startActivity(intent);
			}
		}
	}

	private void exit() {
		finish();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// True means the event is consumed, so the framework does not handle the back key after
		// exit() has run.
		boolean bRet = true;
		// Only the first key-down of back finishes the activity. The key-up and auto-repeat events
		// go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			exit();
		} else {
			bRet = super.dispatchKeyEvent(event);
		}
		return bRet;
	}
	
	@Override
	public void onStart() {
		Logger.e(logTag,"onStart");
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		Logger.e(logTag,"onResume");
		// prefs is refreshed on every resume, before the base class handles it.
		prefs.refresh();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		Logger.e(logTag,"onPause");
		super.onPause();
	}
	
	@Override
	public void onStop() {
		Logger.e(logTag,"onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.e(logTag,"onDestroy");
		super.onDestroy();
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Sets or clears just this one bit, leaving all other window flags as they were.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// Changing the fetched attributes does not affect the window by itself; writing them back
		// here is what applies the flag.
		win.setAttributes(winParams);
	}
	
}
