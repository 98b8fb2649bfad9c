/*
 * Lets the user enter an amount for a product passed in the launching intent, then sends a valid
 * amount on to login or to the pay screen. onCreate binds the views, queues the product query
 * through net when the product extra is present, and registers a broadcast receiver that onDestroy
 * removes. showProductInfo fills the views from product and investedAmount and sets maxBuyAmount,
 * which adjustAmount then uses to cap the entered amount. onResume shows the agreement line only
 * to a logged-in user.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.RateDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 购买活期宝选择金额
 */
public class FinanceBuyHqbActivityActivity extends BaseActivity {
	
	static final String TAG = FinanceBuyHqbActivityActivity.class.getSimpleName();
	
	Button backButton, rightButton, buyButton;
	
	TextView titleView;
	/**
	 * 活期宝 添加的 属性显示
	 */
	TextView appRateView,appNameView,guaranteeView,borrowBalanceView,minBidView,remainAmountView,introduceView,recordView,annualRateView,networkAgreementView,
	productAgreementView;
	MyEditText amountEdit;
	/**
	 * 已投金额
	 */
	protected double investedAmount;
	
	/**
	 * Read from the "product" extra in onCreate and may be null; each method that calls a getter
	 * on it checks for null first.
	 */
	HQBQueryCurrentProductBean product;
	
	/**
	 * 用户最大可购买金额
	 */
	protected long maxBuyAmount;
	
	//是否登录，若已经登陆则显示购买协议
	private LinearLayout productAgreementLayout;
	/**
	 * 网络请求 获取产品信息
	 */
	Response.Listener<JSONObject> productListener = new HqbBalanceListener(this);

	Response.ErrorListener productErrorListener = new HqbBalanceErrorListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The layout and status bar tint are set before super.onCreate; the views are then looked
		// up and given this activity as click listener.
		setContentView(R.layout.finance_buy_hqb);
		//设置状态栏
		if (Build.VERSION.SDK_INT >= 19) {
			setStatusBarTranslucent(true);
		}
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setTintColor(Color.parseColor("#FF9000"));
		
		super.onCreate(savedInstanceState);

		//获取类
		product = (HQBQueryCurrentProductBean) this.getIntent().getSerializableExtra("product");
		
		backButton = (Button) findViewById(R.id.leftBtn);
		titleView = (TextView) findViewById(R.id.titleTv);
		rightButton = (Button) findViewById(R.id.rightBtn);

		appRateView = (TextView) findViewById(R.id.appRateTv);
		appNameView = (TextView) findViewById(R.id.appNameTv);
		guaranteeView = (TextView) findViewById(R.id.guanranteeMethodTv);
		borrowBalanceView = (TextView) findViewById(R.id.borrowBalanceTv);
		amountEdit = (MyEditText) findViewById(R.id.bjBuyEdt);
		minBidView = (TextView) findViewById(R.id.minBidAmtTv);
		remainAmountView = (TextView) findViewById(R.id.syAmountTv);
		introduceView = (TextView) findViewById(R.id.introduceTv);
		recordView = (TextView) findViewById(R.id.recordTv);
		annualRateView = (TextView) findViewById(R.id.rateTv);
		networkAgreementView = (TextView) findViewById(R.id.netWorkAgreementTv);
		networkAgreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		productAgreementView = (TextView) findViewById(R.id.productAgreementTv);
		productAgreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		productAgreementLayout = (LinearLayout) findViewById(R.id.productAgreementLine);
		buyButton = (Button) findViewById(R.id.buyBtn);
		
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		
		introduceView.setOnClickListener(this);
		recordView.setOnClickListener(this);
		annualRateView.setOnClickListener(this);
		productAgreementView.setOnClickListener(this);
		networkAgreementView.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		
		// Without a product extra no query is sent, and showProductInfo also does nothing when
		// product is null.
		if (product != null) {
			net.queryCurrentProduct(productListener, productErrorListener);
		}
	
		// Registered here and removed in onDestroy, so the receiver lasts for the life of the
		// screen.
		registerTextChangeReceiver();
	}

	BroadcastReceiver textChangeReceiver = new HqbTextChangeReceiver(this);
	
	@Override
	public void onClick(View v) {
		if (super.filterClick(v)) {
			if (v.getId() == R.id.leftBtn) {
				closeActivity();
			} else if (v.getId() == R.id.rightBtn) {
			} else if (v.getId() == R.id.introduceTv) {
				openIntroducePage();
			} else if (v.getId() == R.id.recordTv) {
				// The records and introduce pages both get the current product under the "product"
				// key, even when it is null.
				Intent intent = new Intent(this, FinanceHqbInvestorRecordsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("product", product);
				intent.putExtras(bundle);
				startActivity(intent);
			} else if (v.getId() == R.id.rateTv) {
				showFeeDialog();
			} else if (v.getId() == R.id.netWorkAgreementTv) {
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("title", "云帆网络服务使用协议");
				intent.putExtra("url", "http://html.app.example/html5/serviceAgreement/app_agreemt_netsvc.html");
	            startActivity(intent);	
			} else if (v.getId() == R.id.buyBtn) {
				onBuyClick();
			} else if (v.getId() == R.id.productAgreementTv) {
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("title", "活期宝产品服务协议");
				intent.putExtra("url", "http://html.app.example/html5/serviceAgreement/app_agreemt_dqb_invest_svc.html");
	            startActivity(intent);	
			}
		}
	}

	/**
	 * 显示产品介绍 活期宝
	 */
	private void openIntroducePage() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		Intent intent = new Intent(this, FinanceHqbIntroduceActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		
	}

	/**
	 * 活期宝 填充数据
	 */
	final void showProductInfo() {
		if (product != null) {
			appRateView.setText(NumberUtils.formatAmount(product.getRate() + "")+"%七日年化收益率");
			appNameView.setText("随存随取");
			guaranteeView.setText(product.getGuanranteeMethod());
			borrowBalanceView.setText("");
			minBidView.setText(product.getMinBidAmt()+"元起投,1元递增");
			
			// The cap is the product maximum minus the amount already invested, cast to long,
			// which drops the fraction toward zero: 50000 - 12000.5 = 37999.5 gives 37999. A
			// negative cap shows 0 in the hint but stays negative in the field, so adjustAmount
			// then leaves the input alone.
			maxBuyAmount = (long) (product.getMaxBidAmt() - investedAmount);
			if (maxBuyAmount < 0) {
				amountEdit.setHint("最多可购"+0);
			} else {
				amountEdit.setHint("最多可购"+maxBuyAmount);
			}

		}
	}
	


	/**
	 * 购买点击 事件
	 */
	private void onBuyClick() {
		String bj = amountEdit.getText().toString();
		// Checks run in order: empty input, missing product, below the minimum, above the product
		// maximum; the upper check uses getMaxBidAmt, not maxBuyAmount, so the invested-amount cap
		// is applied only through adjustAmount.
		if (TextUtils.isEmpty(bj)) {
			showToast("请输入要购买的金额");
		} else if(product == null){
			showToast("获取服务器数据失败");
		} else if (Double.parseDouble(bj) < product.getMinBidAmt()) {
			showToast("至少购买" + product.getMinBidAmt() + "元");
		} else if (Double.parseDouble(bj) > product.getMaxBidAmt()) {
			showToast("购买数超过上限");
		} else{
			// A user who is not logged in goes to the login screen with FLAG "BuyHqb"; this screen
			// stays open, so onResume reruns on return and shows the agreement line after login.
			if (!prefs.isLoggedIn()) {
				Intent intent = new Intent(this, LoginActivity.class);
				Bundle transParams = new Bundle();
				transParams.putSerializable("FLAG", "BuyHqb");
				intent.putExtras(transParams);
				startActivity(intent);
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("product", product);  //活期宝的类
				// The pay screen gets the amount as the raw input string under "bj", not as a
				// number.
				bundle.putString("bj", bj);//金额
				Intent intent = new Intent(this, FinanceBuyHqbPayActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
							
			}
		}
	}


	/**
	 * 显示费用说明
	 */
	private void showFeeDialog() {
		if (product == null) {
			return;
		}
		RateDialog.RateDialogBuilder builder = new RateDialog.RateDialogBuilder(this);
		builder.setRechargeFee("1."+product.getRechargeFee());
		builder.setTransactionFeeOverride("2."+product.getCashAdvanceFee());
		builder.setInterestMgmtFee("3."+product.getInterestMgmtFee());
		builder.create().show();
	}
	
	/**
	 * 如果输入数字超出上限，恢复上限
	 */
	final void adjustAmount() {
		if (product != null) {
			product.getLimitUnit();
			// When the typed amount exceeds a non-negative cap, the field is reset to the cap:
			// with a cap of 37999, typing 40000 gives "37999"; a negative cap leaves the text
			// unchanged.
			long bj = NumberUtils.toLong(amountEdit.getText().toString());
			if (bj > maxBuyAmount) {
				if (maxBuyAmount > 0 || maxBuyAmount == 0) {
					amountEdit.setText(maxBuyAmount + "");
				}
			}
		}
	}
	
	private void registerTextChangeReceiver() {
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mitatix.utils.broadcast.textChange");
		this.registerReceiver(textChangeReceiver, filter);
		
	}
	
	private void unregisterTextChangeReceiver() {
		Logger.e(TAG, "unRegisterBroadcastReciver");
		// The exception is swallowed so onDestroy still completes, for example when
		// unregisterReceiver throws because the receiver is not registered.
		try {
			this.unregisterReceiver(textChangeReceiver);
		} catch (Exception e) {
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
		// Only the first ACTION_DOWN of the back key is consumed and finishes the screen; all
		// other key events go to the default dispatch.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			isResolve = true;
			closeActivity();
		} else {
			isResolve = super.dispatchKeyEvent(event);  
	    } 
        return isResolve;
	}
	
	
	/**
	 * This and the other lifecycle overrides below, apart from onResume and onDestroy, only log
	 * and then delegate to the base class.
	 */
	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}
	
	//前台运行
	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		// Runs on every return to the foreground, so the agreement line follows the current login
		// state.
		if(!prefs.isLoggedIn()){
			productAgreementLayout.setVisibility(View.GONE);
		}else{
			productAgreementLayout.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		super.onPause();
	}
	
	//停止
	@Override
	public void onStop() {
		Logger.e(TAG, "onStop");
		super.onStop();
	}

	//退出
	@Override
	protected void onDestroy(){
		Logger.e(TAG, "onDestroy");
		unregisterTextChangeReceiver(); //取消
		super.onDestroy();	
	}

	/**
	 * Sets or clears only FLAG_TRANSLUCENT_STATUS in the window attributes, leaving other flags
	 * untouched.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTranslucent(boolean on){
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
