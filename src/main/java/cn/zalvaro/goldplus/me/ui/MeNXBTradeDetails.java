/*
 * Reads the contract and two doubles from the starting intent, binds seven detail text views, then
 * shows the loading dialog and sends two requests: the contract's profit details and a page of
 * activities. Each request gets its own reply and error listener classes built around this
 * activity; nothing in onCreate writes to the views.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.mitatix.utils.base.BaseActivity;

/**
 * Details of one index-product (NXB) contract from the "tradeInfo" extra: the contract's profit
 * details (date, product, investment time, borrowed and invested amounts) with the income and
 * rate passed as "currentIncome" and "currentRate".
 */
public class MeNXBTradeDetails extends BaseActivity {
	static final String TAG = MeNXBTradeDetails.class.getSimpleName();

	String bankName = "", bankCard = "", tradeStatus = "", dateType, tradeDate;
	double principal, interestRate, currentIncome, currentRate;
	DiscoverBehave behave;
	/** Date, product name and investment time, in that order. */
	TextView dateView, loadTradeData, initViews;
	TextView borrowAmountView, investmentAmountView, tradeAmountView, percentageView;
	private MeAssetsDetail tradeInfo;
	private String profitType = "A002";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// As in the other BaseActivity screens here, the layout is set before super.onCreate.
		setContentView(R.layout.me_nxbtrade_details);
		super.onCreate(savedInstanceState);
		// Without this extra, tradeInfo is null and the getContractId call below throws.
		tradeInfo = (MeAssetsDetail) getIntent().getSerializableExtra("tradeInfo");
		// Both doubles fall back to 0 when the caller did not pass them.
		currentIncome = getIntent().getDoubleExtra("currentIncome", 0);
		currentRate = getIntent().getDoubleExtra("currentRate", 0);

		dateView = (TextView) findViewById(R.id.date);
		loadTradeData = (TextView) findViewById(R.id.productName);
		initViews = (TextView) findViewById(R.id.investmentTime);
		borrowAmountView = (TextView) findViewById(R.id.borrowAmount);
		investmentAmountView = (TextView) findViewById(R.id.investmentAmounts);
		tradeAmountView = (TextView) findViewById(R.id.tradeAmount);
		percentageView = (TextView) findViewById(R.id.percentage);
		findViewById(R.id.backBtn).setOnClickListener(this);

		showLoadingDialog();
		net.queryProfitDetails(tradeInfo.getContractId(), profitType, new MeNXBTradeDetailsResponseListener(this),
				new MeNXBTradeDetailsErrorListener(this));
		// Sent without waiting for the profit query, so the two replies may arrive in either
		// order.
		net.queryActivity("1", "20", "", "desc", new MeNXBTradeDetailsBehaveResponseListener(this),
				new MeNXBTradeDetailsBehaveErrorListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only the back button is given this listener here.
		if (v.getId() == R.id.backBtn) {
			finish();
		}
	}
}
