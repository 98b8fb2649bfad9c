/*
 * Lets the user type how many units of a transfer to sell, checks the number and, when it passes,
 * asks the server for the interest and fee figures before opening the confirmation screen.
 * initViews reads the extras and must run before loadBiddingDetail, which sends the stored price
 * with queryAttornNum. A confirm click goes through a fixed chain of checks and then calls
 * calPzAmountInterest with a SellResponseListener holding that count. A success answer is packed
 * with the original extras into the bundle that TransferSellActivity reads.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

/**
 * 
 * 我要卖出金额输入弹出框
 * 
 */
public class TransferSellInputDialog extends BaseActivity {
	static final String TAG = TransferSellInputDialog.class.getSimpleName();

	private TextView offerText;

	private Button affirmButton;

	private Button cancelButton;
	MyEditText numSellEdit;

	String title;
	private String appName;
	private String price;
	private String appId;
	private String biddingResult;
	private int spareCount;
	int spareNumOne;
	int spareNumTwo;
	int spareNumThree;
	private String attornFlag;

	/**
	 * Limits used by the confirm checks; this class never assigns them, so they hold whatever
	 * same-package code sets, 0 or null by default.
	 */
	double lotSize;
	double minAmount;
	double maxAmount;
	double stepAmount;
	String spareText;

	String minSellNum;
	String maxSellNum;

	String emptyInputMessage;

	Response.Listener<JSONObject> successListener = new TransferSellInputInfoListener(
			this);
	Response.ErrorListener errorListener = new TransferSellInputErrorListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.transfer_sell_input);
		super.onCreate(savedInstanceState);
		// 获取界面对象
		WindowManager.LayoutParams layoutParams = getWindow()
				.getAttributes();
		getWindow().setAttributes(layoutParams);

		initViews();

		loadBiddingDetail();
		
	}

	private void initViews() {
		Bundle bundle = this.getIntent().getExtras();
		appName = bundle.getString("appName");
		price = bundle.getString("price");
		appId = bundle.getString("appId");
		attornFlag = bundle.getString("attorn");
		biddingResult = bundle.getString("biddingResult");
		offerText = (TextView) findViewById(R.id.offerVal);
		offerText.setText(NumberUtils.formatAmount(price + "") + "元");

		numSellEdit = (MyEditText) findViewById(R.id.numSellEdt);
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
			int sellCount = NumberUtils.toInt(numSellEdit.getText()
					.toString());
			// Checks run in order and the first failing one wins. With maxSellNum "20", minSellNum
			// "2" and lotSize 10: 25 shows the over-limit toast and resets the field to 20; 1 is
			// below the minimum; 5 is odd and below 10 and is rejected; 6 and 11 both reach the
			// request, since odd counts are allowed at or above lotSize.
			if (sellCount == 0) {
				showToast(emptyInputMessage);
			} else if (sellCount > Double.parseDouble(maxSellNum)) {
				showToast("输入份数超过最大可卖出份数");
				numSellEdit.setText(maxSellNum);
			} else if (sellCount < Double.parseDouble(minSellNum)) {
				showToast("最少卖出"+minSellNum+"份，请重新输入");
			} else if (sellCount < lotSize && sellCount % 2 != 0) {
				showToast("本次交易只能卖出双数份数");
			} else {
				net.calPzAmountInterest(sellCount, appId, biddingResult, new SellResponseListener(
						sellCount), errorListener);
			}
			break;
		}
	}

	

	private void loadBiddingDetail() {
		appId = this.getIntent().getStringExtra("appId");
		biddingResult = this.getIntent().getStringExtra("biddingResult");

		// The literal "1" and the price string from the extras go with the query; its answer goes
		// to the successListener built with this dialog.
		net.queryAttornNum(appId, biddingResult, "1", price, successListener, errorListener);
	}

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
	

	/**
	 * Holds the count checked at click time, so the screen opened later gets the value that was
	 * sent, not what the field holds when the answer comes back.
	 */
	class SellResponseListener implements Response.Listener<JSONObject> {

		private int sellCount;

		@Override
		public void onResponse(JSONObject jsonObject) {
			handleResponse(jsonObject);
		}

		public SellResponseListener(int sellCount) {
			this.sellCount = sellCount;
		}

		public void handleResponse(JSONObject jsonObject) {
			try {
				if (jsonObject == null) {
					showToast("服务器未返回数据.");
				} else {

					// A missing or null result becomes "-1", so only an explicit "0" is treated as
					// success.
					String result = !jsonObject.isNull("result") ? jsonObject
							.getString("result") : "-1";
					String msg = !jsonObject.isNull("message") ? jsonObject
							.getString("message") : "";

					if (result.equals("0")) {

						// Each figure defaults to 0 when absent or null; the bundle keys below are
						// the ones TransferSellActivity.initData reads, and price is passed on as
						// the original string for that screen to parse.
						double amountInterest = !jsonObject
								.isNull("pzAmountInterest") ? jsonObject
								.getDouble("pzAmountInterest") : 0;
						double interest = !jsonObject.isNull("pzInterest") ? jsonObject
								.getDouble("pzInterest") : 0;
						double pzAmount = !jsonObject.isNull("pzAmount") ? jsonObject
								.getDouble("pzAmount") : 0;

						double attornFee = !jsonObject.isNull("attornFee") ? jsonObject
								.getDouble("attornFee") : 0;
						int pzNum = !jsonObject.isNull("pzNum") ? jsonObject
								.getInt("pzNum") : 0;

						Bundle bundle = new Bundle();
						bundle.putString("appId", appId);
						bundle.putString("biddingResult", biddingResult);
						bundle.putInt("numSell", sellCount);
						bundle.putString("appName", appName);
						bundle.putString("price", price);
						bundle.putDouble("pzAmountInterest", amountInterest);
						bundle.putDouble("pzInterest", interest);
						bundle.putDouble("pzAmount", pzAmount);
						bundle.putDouble("attornFee", attornFee);
						bundle.putInt("pzNum", pzNum);
						bundle.putString("attorn", attornFlag);

						Intent intent = new Intent(TransferSellInputDialog.this,
								TransferSellActivity.class);
						intent.putExtras(bundle);
						startActivity(intent);

					} else {

						// An empty server message is replaced with a generic error text so the
						// toast is never blank.
						if (msg.equals("")) {
							msg = "系统错误";
						}

						showToast("" + msg);
					}
				}

			} catch (Exception e) {
				// A JSONException, for example from getDouble on a non-numeric field, ends here
				// with only a stack trace and no toast.
				e.printStackTrace();
			}
		}
	}

}
