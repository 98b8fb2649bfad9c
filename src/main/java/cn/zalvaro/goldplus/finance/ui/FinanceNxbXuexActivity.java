/*
 * Practice-mode purchase screen where the entered number of shares is priced without any charge.
 * onCreate registers a receiver for text-change broadcasts, and loadIntentExtras then reads the
 * product, odds, practice bean, direction and pricing numbers, binds the views and renders the
 * explanation and hints. updateTotalAmount recomputes the displayed total from the entry and the
 * per-share price. onBuy forwards the count and pricing to FinanceXuexCountActivity, and onDestroy
 * unregisters the receiver.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.bean.XuexBean;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.RateDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

/**
 * 牛熊宝学习场界面
 */
public class FinanceNxbXuexActivity extends BaseActivity {
	private static final String TAG = FinanceNxbXuexActivity.class.getSimpleName();
	private Button backButton;//返回
	private Button buyBtn;//立即买入
	private MyEditText buyEdit;//购买份数输入框
	private TextView introduceTv;//产品详情
	private TextView recordTv;//交易记录
	private TextView rateTv;
	XuexBean bean ;
	OddsBean odds;
	private TextView explainTv;//说明框
	private TextView appNameTv,totalAmountTv,priceTv;
	/**A1涨A2跌*/
	private String biddingResult;
	ProductBean product;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_buy_nxb_xuex);
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			setTranslucentStatus(true);
		}
		StatusBarHelper tintManager = new StatusBarHelper(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);
		// receiver is a field initialised at construction, so it already exists when it is
		// registered here.
		registerBroadcastReceiver();
		loadIntentExtras();
	}
	private String spareStr;
	
	/**
	 * 加载传入的参数数据
	 */
	private void loadIntentExtras() {
		odds = (OddsBean) getIntent().getSerializableExtra("odds");
		product = (ProductBean) getIntent().getSerializableExtra("product");
		bean = (XuexBean) getIntent().getSerializableExtra("bean");
		productType = getIntent().getStringExtra("ProductType");
		biddingResult = getIntent().getStringExtra("biddingResult");
		// Missing numeric extras default to 0; with no extras the texts read 0元一份 and 最多可购0份.
		limitUnit = getIntent().getDoubleExtra("limitUnit",0D);
		transactionFee = getIntent().getDoubleExtra("transactionFee",0D);
		minLimit = getIntent().getIntExtra("minLimit",0);
		maxLimit = getIntent().getIntExtra("maxLimit", 0);
		explainTv = (TextView)findViewById(R.id.explain_texview);
		buyEdit = (MyEditText) findViewById(R.id.BuyEdt);
		backButton = (Button) findViewById(R.id.leftBtn);
		buyBtn = (Button) findViewById(R.id.buyBtn);
		introduceTv = (TextView) findViewById(R.id.introduceTv);
		recordTv = (TextView) findViewById(R.id.recordTv);
		rateTv = (TextView) findViewById(R.id.rateTv);
		appNameTv = (TextView) findViewById(R.id.appNameTv);
		totalAmountTv = (TextView) findViewById(R.id.totalAmountTv);
		priceTv = (TextView) findViewById(R.id.price_textview);
		introduceTv.setOnClickListener(this);
		recordTv.setOnClickListener(this);
		rateTv.setOnClickListener(this);
		backButton.setOnClickListener(this);
		buyBtn.setOnClickListener(this);
		initViews();
	}
	
	/**
	 * 初始化UI控件
	 */
	private void initViews() {
		// limitUnit is cast to int for display, so 100.5 shows as 100元一份; the HTML font tag
		// colours that part of the text.
		explainTv.setText(Html.fromHtml("说明：学习场不扣款，也不产生实际收益。"
				+ "牛熊宝是一款按份购买的产品，<font color=#ff9000>"+(int)limitUnit+"元一份</font>；单期最多可购买"+maxLimit+"份"));
		appNameTv.setText(bean.getAppName());
		// Any direction code other than A1 gets the buy-down icon.
		if (biddingResult.equals("A1")) {
			appNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_buy_up, 0);
		}else {
			appNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_buy_down, 0);
		}
		priceTv.setText("购买份数×"+(int)limitUnit+"元");
		buyEdit.setHint("最多可购"+maxLimit+"份");
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		if(super.filterClick(v)){
			switch(v.getId()){
			case R.id.leftBtn:
				this.goBack();
				break;
			case R.id.recordTv:
				// The direction is put once directly and once inside the bundle with the product;
				// both use the key biddingResult in the same extras.
				Intent intent = new Intent(this,InvestorRecordsActivity.class);
				Bundle passBundle = new Bundle();
				passBundle.putString("biddingResult", biddingResult);
				passBundle.putSerializable("product", product);
				intent.putExtra("biddingResult", biddingResult);
				intent.putExtras(passBundle);
				startActivity(intent);
				break;
			case R.id.introduceTv:
				Bundle bundle = new Bundle();
				bundle.putSerializable("product", product);
				bundle.putString("biddingResult", biddingResult);
				bundle.putSerializable("odds", odds);
				// Sends product, direction and odds but no prodTypeId, so
				// FinanceNxbIntroduceActivity reads that extra as null.
				Intent i = new Intent(this,FinanceNxbIntroduceActivity.class);
				i.putExtras(bundle);
				startActivity(i);
				break;
			case R.id.rateTv:
				showRateDialog();
				break;
			case R.id.buyBtn:
				onBuy();
				break;
			}
		}
	}
	
	/**
	 * NumberUtils.toInt parses the entry; a count of zero or less shows a toast and stops before
	 * any navigation.
	 */
	private void onBuy() {
		int buyAmt = NumberUtils.toInt(buyEdit.getText().toString());
		if(buyAmt<=0){
			this.showToast("请输入您要购买的份额");
			return;
		}
		Intent intent = new Intent(this,FinanceXuexCountActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("biddingResult", biddingResult);
		bundle.putString("ProductType", productType);
		//TransactionFee 手续费
		bundle.putString("TransactionFee", product.getTransactionFee());
		bundle.putSerializable("bean",bean);
		bundle.putInt("num", buyAmt);
		bundle.putDouble("limitUnit", limitUnit);
		bundle.putDouble("transactionFee", transactionFee);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private int minLimit;
	private int maxLimit;
	private double transactionFee;
	private double limitUnit;
	private String productType;
	
	
	/**
	 * 显示利息费率信息对话框
	 */
	private void showRateDialog() {
		// The three fee lines carry the prefixes 1., 2. and 3. for display order, although they
		// are set in the order 2, 1, 3.
		RateDialog.RateDialogBuilder builder = new RateDialog.RateDialogBuilder(this);
		//2.交易费用
		builder.setTransactionFee("2."+product.getTransactionFee());
		
		//1.充值费用
		builder.setRechargeFee("1."+product.getRechargeFee());
		//3.利息管理费
		builder.setInterestMgmtFee("3."+product.getBorrowRate());
		
		builder.create().show();
	}
	
	/*
	 * 购买份数文本修改广播接收器
	 */
	BroadcastReceiver receiver = new XuexTextChangeReceiver(this);
	
	/**
	 * 更新总量：
	 * 总量 = buy amt * limit unit
	 */
	final void updateTotalAmount() {
		// 购买份数*每份金额
		double originAmt = NumberUtils.toInt(buyEdit.getText().toString());
		// Example: an entry of 3 with limitUnit 100 gives 300.0, which is passed through
		// formatAmount and shown with the suffix 元.
		double totalAmount =  originAmt * limitUnit;
		totalAmountTv.setText(NumberUtils.formatAmount(String.valueOf(totalAmount))+"元");
	}
	
	private void registerBroadcastReceiver(){
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with this text-change action reach the receiver.
		intentFilter.addAction("com.mitatix.utils.broadcast.textChange");
		registerReceiver(receiver, intentFilter);
	}
	
	private void unregisterBroadcastReceiver(){
		Logger.e(TAG, "unRegisterBroadcastReciver");
		try{
			// unregisterReceiver throws when the receiver is not registered; the catch lets
			// onDestroy still reach super.onDestroy.
			unregisterReceiver(receiver);
		} catch (Exception x) {
			
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first back key-down, with no repeats, is consumed and routed to goBack. Key-ups
		// and repeats go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK 
				&& event.getAction() == KeyEvent.ACTION_DOWN 
				&& event.getRepeatCount() == 0) {
			
			goBack();
			return true;// 返回true表示后面不再执行处理
    	} else {
    		return super.dispatchKeyEvent(event);
    	}
	}
	/**
	 * 退出当前页面界面
	 */
	private void goBack() {
		this.finish();
	}
	
	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		// prefs is inherited from BaseActivity and is refreshed on each resume before delegating.
		prefs.refresh();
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
		unregisterBroadcastReceiver();
		super.onDestroy();
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Sets or clears FLAG_TRANSLUCENT_STATUS in the window attributes; onCreate calls it only
		// on KitKat and later, with true.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
