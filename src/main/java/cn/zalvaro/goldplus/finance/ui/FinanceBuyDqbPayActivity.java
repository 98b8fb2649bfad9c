/*
 * Shows the confirmation screen for buying a product at a fixed price and sends the purchase
 * order. onCreate sets up the status bar, then initViews reads the price, yield and product from
 * the launching intent and binds the views. showPrice then displays the total and starts an
 * account-balance query. A pay click sends all order fields in one buy request through
 * submitOrder. The result of the external payment screen comes back in onActivityResult, which
 * closes orderNo with a second request in the failure and cancel branches.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.android.volley.Response;
import com.selbelix.paymd.vnbpaysdk.PaymentActivity;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class FinanceBuyDqbPayActivity extends BaseActivity{
	static final String TAG = FinanceBuyDqbPayActivity.class.getSimpleName();
	//页面元素
	Button leftButton, payButton;
	
	TextView totalPriceView,activePriceView, payPriceView,dateView;
	LinearLayout payTypeLayout;
	RadioGroup payTypeGroup;
	RadioButton bankCardRadio;
	
	/**
	 * Required: initViews calls getAppName on it with no null check, so the launching intent must
	 * carry a "product" extra.
	 */
	ProductBean product;
	String extraParam;
	ApiClient requester;
	int price;
	double activeAmount, payAmount;
	double expectedYield;
	
	//本次支付交易凭证
	String orderNo,payToken;
	
	RelativeLayout redPacketLayout,hqLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and status bar tint are set before super.onCreate; initViews must run before
		// showPrice, which uses totalPriceView and requester that initViews assigns.
		setContentView(R.layout.finance_buy_dqb_pay);
		if (Build.VERSION.SDK_INT >= 19) {
			setStatusBarTranslucent(true);
		}
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);
		initViews();
		showPrice();
	}
	
	private void showPrice() {
		// price comes from the "price" int extra, default 0, and is turned into a string before
		// formatting, so 5000 is passed as "5000" and shown with 元 appended.
		totalPriceView.setText(NumberUtils.formatAmount("" + price) + "元");
		
		requestUserInfo();
	}
	
	Response.Listener<JSONObject> queryListener = new BuyDqbPayListener(this);

	Response.ErrorListener queryErrorListener = new BuyDqbPayErrorListener(this);
	
	private void requestUserInfo() {
		// The loading dialog is shown before the request is queued; the uid is read only for the
		// log line, and the balance request itself takes just the two listeners.
		showLoadingDialog();
		
		AccountInfo manager = new AccountInfo(this);
		String uid = manager.getUser().getId();
		
		Logger.e(TAG, "我的ui值是"+uid);
		requester.queryAccountBalance(queryListener, queryErrorListener);
	}
	
	
	protected String payNo;
	protected String payType;
	protected String payCode;
	
	private void initViews() {
		//intent获取上一个Acitvity中的内容
		price = this.getIntent().getIntExtra("price", 0);
		// The yield arrives under the "yqsy" key, defaults to 0.0, and submitOrder sends it as the
		// yearrate field.
		expectedYield = this.getIntent().getDoubleExtra("yqsy",0.0);
		product = (ProductBean) this.getIntent().getSerializableExtra("product");
		requester = new ApiClient(this);
		
		leftButton = (Button) findViewById(R.id.leftBtn);
		leftButton.setOnClickListener(this);
		
		totalPriceView = (TextView) findViewById(R.id.text_buy_dqb_pay_total_price);
		activePriceView = (TextView) findViewById(R.id.text_buy_dqb_pay_active_price);
		payPriceView = (TextView) findViewById(R.id.text_buy_dqb_pay_pay_price);
		dateView = (TextView) findViewById(R.id.text_buy_dqb_pay_date);
		dateView.setText(product.getAppName());
		//红包的了控件
		redPacketLayout = (RelativeLayout) findViewById(R.id.redLinear);
		// The red packet and current-deposit rows and the pay-type choice are all hidden, while
		// the bank card radio is still checked below.
		redPacketLayout.setVisibility(View.GONE);
		
		//活期宝控件
		hqLayout = (RelativeLayout) findViewById(R.id.hqlinear);
		hqLayout.setVisibility(View.GONE);

		payButton = (Button) findViewById(R.id.payBtn);
		payButton.setOnClickListener(this);
		payTypeLayout = (LinearLayout) findViewById(R.id.ll_buy_dqb_pay_pay_type);
		payTypeLayout.setVisibility(View.GONE);
		payTypeGroup = (RadioGroup) findViewById(R.id.rg_buy_dqb_pay_pay_type);
		payTypeGroup.setVisibility(View.GONE);
		// The change listener is attached before the bank card radio is checked, so that default
		// selection goes through it unless the layout already checks the radio.
		payTypeGroup.setOnCheckedChangeListener(payTypeChangeListener);

		bankCardRadio = (RadioButton) findViewById(R.id.rb_buy_dqb_pay_bank_card);
		bankCardRadio.setChecked(true);
	}
	
	RadioGroup.OnCheckedChangeListener payTypeChangeListener = new PayTypeCheckedListener(this);
	
	@Override
	public void onClick(View v) {
		if (super.filterClick(v)) {
			if (v.getId() == R.id.leftBtn) {
				closeActivity();
			} else if (v.getId() == R.id.payBtn) {
				onPayClick();
			}
		}
	}

	boolean wechatPayComingSoon = false;

	private void onPayClick() {
		// While this flag is false, its initial value, a pay click goes straight to submitOrder.
		if (wechatPayComingSoon) {
			showToast("我们将尽快推出微信支付，敬请期待吧！！！！");
		} else {
			submitOrder();
		}
	}

	/*
	 * 关闭当前页面
	 */
	private void closeActivity() {
		this.finish();
	}

	/**
	 * 监听返回按钮
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isResolve = false;
		// Only the first ACTION_DOWN of the back key is consumed and finishes the screen; repeats,
		// the matching key-up and all other keys go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			isResolve = true;
			closeActivity();
		} else {
			isResolve = super.dispatchKeyEvent(event);
		}
		return isResolve;
	}
	
	final void submitOrder() {
		showLoadingDialog();
		String produdctID =product.getProdId();        
		String appId =product.getAppId();					
		String productName = product.getProdName();
		String productTypeId = product.getProdTypeId();
		String amount = price + "";
		String investgrade = "";
		String bJRate = "";
		String investTime = "";
		String bonusFlag = "0";
		String activeAmount = this.activeAmount + "";
		String redPacketId = "";
		String payAmount = this.payAmount + "";
		String yearrate = this.expectedYield+"";
		// A missing extraParam becomes an empty string so the buy request never receives null for
		// that field.
		if (extraParam == null) {
			extraParam = "";
		}
		// Arguments go in a fixed order: id, app id, name, type id, three empty fields, amount,
		// empty red packet id, bonus flag "0", active amount, an empty field, pay amount, yearly
		// rate, extraParam; a double such as 8.5 becomes "8.5".
		requester.buy(
				produdctID,
				appId,
				productName,
				productTypeId,
				investgrade,
				bJRate,
				investTime,
				amount,
				redPacketId,
				bonusFlag,
				activeAmount,
				"",
				payAmount,
				yearrate,
				extraParam, payListener, payErrorListener);
	}

	Response.Listener<JSONObject> payListener = new DqbPayOrderListener(this);

	Response.ErrorListener payErrorListener = new DqbPayErrorListener(this);


	/**
	 * 显示支付对话框（取消和更换银行卡）
	 *
	 * @param hint
	 *            支付提示
	 */
	void showPayDialog(String hint) {
		TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
		builder.setTitle("支付提示");
		builder.setMessage(hint);
		builder.setPositiveButton("取消", new DqbPayRetryClickListener(this));
		builder.setNegativeButton("更换银行卡", new BankAddClickListener(this));
		builder.create().show();
	}

	Response.Listener<JSONObject> closeOrderListener = new DqbPayEmptyListener(this);

	Response.ErrorListener closeOrderErrorListener = new DqbPayEmptyErrorListener(this);

	/**
	 * 第三方支付回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Only results for the payment screen's request code are handled; with RESULT_OK, "0000"
		// shows success and opens the transaction records, "1006" closes the order with no dialog,
		// the listed codes only show the result dialog, and any other code closes the order and
		// shows it.
		if (requestCode == PaymentActivity.REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				String returnCode = data.getExtras().getString("returnCode");
				String errorMsg = data.getExtras().getString("errorMsg");
				
				if (returnCode.equalsIgnoreCase("0000")){
					showToast("购买成功");
					startActivity(new Intent(this,
							MeTransactionRecordsActivity.class));
				}else if (returnCode.equalsIgnoreCase("1006")){
					requester.submitOrder(orderNo, "A1",
							closeOrderListener,
							closeOrderErrorListener);
				}else if(returnCode.equalsIgnoreCase("1002")||returnCode.equalsIgnoreCase("1003")||
						returnCode.equalsIgnoreCase("1007")||
						returnCode.equalsIgnoreCase("1900")||returnCode.equalsIgnoreCase("1901")||
						returnCode.equalsIgnoreCase("2004")||returnCode.equalsIgnoreCase("2005")||
						returnCode.equalsIgnoreCase("2008") || returnCode.equalsIgnoreCase("1114") ||
						returnCode.equalsIgnoreCase("8888")
						|| returnCode.equalsIgnoreCase("9700")
						|| returnCode.equalsIgnoreCase("9701")
						|| returnCode.equalsIgnoreCase("9702")
						|| returnCode.equalsIgnoreCase("9703")
						|| returnCode.equalsIgnoreCase("9704")
						|| returnCode.equalsIgnoreCase("9902")
						|| returnCode.equalsIgnoreCase("9970")
						){
					showResultDialog(returnCode,errorMsg);

				}else{
					requester.submitOrder(orderNo, "A1",closeOrderListener,closeOrderErrorListener);
					showResultDialog(returnCode,errorMsg);

				}
			} else if (resultCode == RESULT_CANCELED) {
				requester.submitOrder(orderNo, "A1", closeOrderListener,
						closeOrderErrorListener);
				showToast("用户取消");
			}
		}
	}
	
	private void showResultDialog(String returnCode, String errorMsg) {
		TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(
				this);
		builder.setTitle("提示");
		// errorMsg "X" with code "9999" reads "X,交易状态码:9999"; a null errorMsg appears as "null".
		builder.setMessage(errorMsg+",交易状态码:"+returnCode);
		builder.setPositiveButton("确定", new DismissDialogClickListener(this));
		builder.create().show();
	}
	
	
	
  	protected String payMethod;


	/**
	 * Sets or clears only FLAG_TRANSLUCENT_STATUS in the window attributes; onCreate calls it with
	 * true on API 19 and later.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTranslucent(boolean on) {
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
