/*
 * Asks the user how many transfer shares to buy at the price passed in, checks the number, then
 * opens TransferBuyActivity to confirm. On create it sends queryAttornNum with appId,
 * biddingResult and the unchanged price text. The confirm button runs the checks in this order:
 * positive count, at most maxAvailable, at least minBuy, then cost within balance. The first
 * failed check shows a toast and stops. This dialog is not finished when the confirmation screen
 * is started.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.ClickHint;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

public class TransferBuyDialog extends BaseActivity {

	static final String TAG = TransferBuyDialog.class.getSimpleName();
	MyEditText numberInput;
	private Button affirmButton;
	private Button cancelButton;
	private TextView offerView;
	private String price; // 当前买入价
	private String appName;
	private String appId; // app编号
	/**
	 * Read by the confirm checks; minBuy and maxAvailable must hold numeric text by then, or
	 * parseDouble throws.
	 */
	double balance; // 用户余额
	String minBuy; // 最小买入份数
	String maxAvailable; // 最大可买入份数
	private String biddingResult; // 产品竞价结果
	private String attorn;
	private String extraInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.transfer_buy_output);
		super.onCreate(savedInstanceState);
		initViews();
		loadTransferInfo();
	}

	private void initViews() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		appName = bundle.getString("appName");
		price = bundle.getString("price");
		appId = bundle.getString("appId");
		biddingResult = bundle.getString("biddingResult");
		attorn = bundle.getString("attorn");

		offerView = (TextView) findViewById(R.id.offerVal);
		offerView.setText(NumberUtils.formatAmount(price + "") + "元");
		numberInput = (MyEditText) findViewById(R.id.numSellEdt);
		affirmButton = (Button) findViewById(R.id.affirmButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		affirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancelButton:
			ClickHint.hideKeyboard(this);
			finish();
			break;

		case R.id.affirmButton:
			ClickHint.hideKeyboard(this);
			// 读取买入份数
			int buyNum = NumberUtils.toInt(numberInput.getText().toString());
			if (buyNum <= 0) {
				showToast("请输入您要买入的份数");
				return;
			}
			// The count is compared as a double, so if maxAvailable were "10.5" then 10 would pass
			// and 11 would fail.
			if (buyNum > Double.parseDouble(maxAvailable)) {
				showToast("您输入的份数超出您可买入的份数");
				// Over the maximum, the input is replaced with maxAvailable so the user can
				// confirm that value.
				numberInput.setText(maxAvailable);
				return;
			}
			if (buyNum < Double.parseDouble(minBuy)) {
				showToast("最少购买" + minBuy + "份，请重新输入");
				return;
			}
			// 判断余额
			double sumMoney = buyNum * Double.parseDouble(price);
			if (sumMoney > balance) {
				showToast("活期宝余额不足，请充值后再交易");
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("appId", appId);
			bundle.putString("biddingResult", biddingResult);
			bundle.putInt("numBuy", buyNum);
			bundle.putString("appName", appName);
			bundle.putString("price", price); // 当前买入价
			bundle.putString("attorn", attorn);
			// The price goes on as the original text, and TransferBuyActivity parses it itself.
			Intent intent = new Intent(this, TransferBuyActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

	private void loadTransferInfo() {
		net.queryAttornNum(appId, biddingResult, "0", price, infoSuccessListener, infoErrorListener); // 获取更新转让信息请求
	}

	Response.ErrorListener infoErrorListener = new TransferBuyDialogErrorListener(this);
	Response.Listener<JSONObject> infoSuccessListener = new TransferBuyDialogInfoListener(this);

	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		MyApplication.lastPauseTime = System.currentTimeMillis();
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
}
