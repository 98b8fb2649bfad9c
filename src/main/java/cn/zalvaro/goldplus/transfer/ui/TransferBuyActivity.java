/*
 * Confirms a purchase of transfer shares. The product, unit price, share count and bidding result
 * arrive as extras from TransferBuyDialog, and the total is computed as price times count. On
 * create it queries queryAttornNum for fresh transfer info with the same appId, biddingResult and
 * price. The confirm button sends createReceiveOrder with the count, price, fee, total and limit.
 * Other buttons open the trade-opponent screen or the service agreement page, or close the screen.
 * All clicks pass through filterClick first.
 */
package cn.zalvaro.goldplus.transfer.ui;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 认购
 */
public class TransferBuyActivity extends BaseActivity {

	static final String TAG = TransferBuyActivity.class.getSimpleName();
	private TextView nameView; // 标的名
	private TextView priceView; // 标的每份单价
	private TextView sellNumView; // 买入份数
	private TextView transAmountView; // 交易金额
	TextView serviceFeeView; // 服务费总额
	private LinearLayout agreementLayout; // 服务协议
	private RelativeLayout opponentLayout; // 查看交手
	private Button affirmButton;
	private Button backButton;
	String appName;
	private double price;
	private int numBuy; // 购买份数
	private double totalAmount; // 交易总额
	/**
	 * Starts at 0.0 and is sent with the order as it stands when confirm is pressed.
	 */
	double serviceFee; // 服务费总额
	String appId; // app编号
	private double amountLimit;
	/**
	 * Purchase mode sent as the first order argument; it stays "1" in this class.
	 */
	private String buyType = "1"; // 购买方式
	String biddingResult; // 产品竞价结果
	String attorn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.transfer_buy_affirm);
		if (Build.VERSION.SDK_INT >= 19) {
			setStatusBarTranslucent(true);
		}
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setStatusBarTintColor(Color.parseColor("#FF9000"));

		super.onCreate(savedInstanceState);
		initViews();
		loadTransferInfo();
	}

	private void initViews() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		appName = bundle.getString("appName");
		// price arrives as text and is parsed here, so a missing or non-numeric extra throws
		// before any view is bound.
		price = Double.parseDouble(bundle.getString("price"));
		// Defaults to 0 when the extra is absent, which makes the total 0.0.
		numBuy = bundle.getInt("numBuy", 0);
		appId = bundle.getString("appId");
		biddingResult = bundle.getString("biddingResult");
		attorn = bundle.getString("attorn");

		priceView = (TextView) findViewById(R.id.priceVal);
		priceView.setText(NumberUtils.formatAmount(price + "") + "元");
		sellNumView = (TextView) findViewById(R.id.sellnum);
		sellNumView.setText(numBuy + "份");
		nameView = (TextView) findViewById(R.id.nameVal);
		// Only "A1" gives the rising label; every other value, null included, shows the falling
		// one.
		if (TextUtils.equals(biddingResult, "A1")) {
			nameView.setText(appName + "买涨");
		} else {
			nameView.setText(appName + "买跌");
		}
		transAmountView = (TextView) findViewById(R.id.transAmountVal);
		// For example, price 12.5 and numBuy 4 give a total of 50.0, shown with a "≤" prefix.
		totalAmount = price * numBuy;
		transAmountView.setText("≤" + NumberUtils.formatAmount(totalAmount + "") + "元");
		serviceFeeView = (TextView) findViewById(R.id.serviceFeeVal);
		// The order's amount limit is set equal to the computed total.
		amountLimit = totalAmount;
		agreementLayout = (LinearLayout) findViewById(R.id.agreement_liner);
		affirmButton = (Button) findViewById(R.id.affirm_Btn);
		backButton = (Button) findViewById(R.id.backBtn);
		opponentLayout = (RelativeLayout) findViewById(R.id.opponent_Rel);
		agreementLayout.setOnClickListener(this);
		opponentLayout.setOnClickListener(this);

		affirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// No click is handled unless the base class's filterClick returns true.
		if (super.filterClick(v)) {
			Intent intent;
			switch (v.getId()) {
			case R.id.backBtn:

				finish();
				break;
			case R.id.opponent_Rel:

				// appId and biddingResult are Strings stored with putSerializable; operationFlag
				// "0" marks the opening as viewing only.
				Bundle bundle = new Bundle();
				bundle.putSerializable("appId", appId);
				bundle.putSerializable("biddingResult", biddingResult);
				bundle.putDouble("price", price);
				bundle.putString("operationFlag", "0");//交手查看标记
				intent = new Intent();
				intent.setClass(this, TradeOpponentActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.agreement_liner:
				intent = new Intent(this, WebActivity.class);
				intent.putExtra("title", "牛熊宝转让服务协议");
				intent.putExtra("url",
						"http://html.vendor.example/html5/app/serviceAgreement/app_agreemt_nxb_attorn_svc.html");
				startActivity(intent);
				break;
			case R.id.affirm_Btn:
				submitOrder();
				break;
			default:
				break;
			}
		}
	}

	private void submitOrder() {
		// Sends the values fixed in initViews, plus serviceFee as it stands at this moment.
		net.createReceiveOrder(buyType, appId, biddingResult, numBuy, price, serviceFee, totalAmount, amountLimit, affirmSuccessListener,
				affirmErrorListener);
	}

	Response.Listener<JSONObject> affirmSuccessListener = new TransferBuyResultListener(this);
	Response.ErrorListener affirmErrorListener = new TransferBuyErrorListener(this);

	private void loadTransferInfo() {
		// The price is converted back to text with String.valueOf, so an extra of "12.50" is sent
		// as "12.5"; "0" is passed as the third argument.
		net.queryAttornNum(appId, biddingResult, "0", String.valueOf(price), infoSuccessListener, infoErrorListener); // 获取更新转让信息请求
	}

	Response.ErrorListener infoErrorListener = new TransferBuyInfoErrorListener(this);
	Response.Listener<JSONObject> infoSuccessListener = new TransferBuyInfoListener(this);

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTranslucent(boolean b) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		if (b) {
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		} else {
			params.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		window.setAttributes(params);
	}

}
