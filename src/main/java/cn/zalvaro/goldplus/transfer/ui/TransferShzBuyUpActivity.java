/*
 * Shows the quote list and price header for one transfer product and starts buy or sell flows from
 * it. The product is identified by appId and biddingResult from the launching intent; onNewIntent
 * re-reads them and reloads. Each load sends two requests through net: queryPriceCurve answered by
 * refreshListener and queryQuote answered by listListener, with errorListener for both, while
 * updateAdapter repositions the list. requestBuyAuth checks the account through
 * queryAttornCondition, and BuyCheckListener opens the buy or sell dialog, asks for confirmation
 * when the price is far from netWorth, or shows TransferDialog. A refresh task is posted once, 60
 * seconds after creation.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.me.ui.WebActivity;
import cn.zalvaro.goldplus.transfer.adapter.OfferListAdapter;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;
import cn.zalvaro.goldplus.transfer.bean.ContractInfo;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.diy.ylistview.YListView;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

public class  TransferShzBuyUpActivity extends BaseActivity {

	static  final String logTag = TransferShzBuyUpActivity.class.getSimpleName();
	private TextView deadlineView;// 交易标题
	private LinearLayout hintLayout;// 转让提示头部导航栏
	/**
	 * Static and reassigned by each instance's initViews, so it points at the arrow of the most
	 * recently created screen.
	 */
	static ImageView dropdownImage;// 显示下拉箭头按钮

	// 刷新数据提示栏
	private LinearLayout updateLayout;
	private LinearLayout transferRecordLayout;// 交易记录
	
	TextView maxTxnPriceView;
	TextView minTxnPriceView;
	TextView upLeverView;
	TextView downLeverView;
	TextView netWorthView;
	TextView originalPriceView;
	TextView productIndexView;
	TextView amplitudeView;		// 振幅
	private TextView hintView;
	 TextView txnPriceView;		// 现价
	TextView maxNetWorthView;	// 最大净值
	TextView minNetWorthView;	// 最小净值
	TextView stockPriceView;
	TextView stockIncreaseView;
	TextView exponentView;
	private LinearLayout quoteLayout;
 private Button leftButton;// 交易头部返回 按钮
	private RelativeLayout answersLayout;// 问题
	
  YListView listView;
	// 登录标记
	private String flag;
	/**
	 * appId and biddingResult are the two parameters of both list requests; biddingResult "A1"
	 * also selects the 买涨 title.
	 */
	String appId, biddingResult;
	String appName;
	String explainUrl;
	/**
	 * Read from the "attorn" extra; "A1" keeps the screen on and is the only value that lets
	 * BuyCheckListener open a buy or sell dialog.
	 */
	String tradePeriod;
	String tradeStatus;  
	String bidStatus;
	RelativeLayout chartLayout;
	/**
	 * netWorth is compared with quote prices in BuyCheckListener and decides the default scroll in
	 * updateAdapter.
	 */
	double originalPrice;
	double netWorth;
	double txnPrice;
	double txnAmount;
	double maxTxnPrice;
	double minTxnPrice;
	String productType;
	double currentValue;
	double upLever;
	double downLever;
	String amplitude;
	double maxNetWorth;
	double minNetWorth;
	double buyPrice;
	double stockPrice;
	double stockIncrease;
	double maxPrice;
	double minPrice;
	/**
	 * -1 means no saved scroll position, so updateAdapter picks one from netWorth instead.
	 */
	private int selectedPosition = -1;// listView 默认选中项

	ArrayList<ContractDetail> transferItems; //转让列表
	OfferListAdapter adapter; //listview适配器

	private Runnable timeoutRunnable;// 自动定时刷新runnable对象
	/**
	 * Posts timeoutRunnable; TransferShzBuyUpHandler is constructed with this activity.
	 */
	Handler handler = new TransferShzBuyUpHandler(this);
	/**
	 * Static and shared by every instance; TransactionItemClickListener sends it a what=2 message
	 * right after starting this activity.
	 */
	public static Handler uiHandler = new TransferShzBuyUpDropdownHandler();
	Timer timer ; // 定时器
	
	/**
	 * refreshListener answers queryPriceCurve and listListener answers queryQuote; errorListener
	 * serves both and the buy check.
	 */
	Response.Listener<JSONObject> refreshListener = new TransferShzBuyUpAuthListener(this);
	Response.Listener<JSONObject> listListener =new TransferShzBuyUpDetailListener(this);
	Response.ErrorListener errorListener = new TransferShzBuyUpErrorListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		    Logger.e(logTag, "onCreate");
			setContentView(R.layout.transfer_buy_activity);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				setTranslucentStatus(true);
			}

			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.setStatusBarTintEnabled(true);
			statusBarHelper.setNavigationBarTintEnabled(true);
			statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
			super.onCreate(savedInstanceState);
			timeoutRunnable = new TransferShzBuyUpRefreshTask(this);
			// A single delayed post of 60 000 ms; onStop and onDestroy remove it if it has not run
			// yet.
			handler.postDelayed(timeoutRunnable, 60 * 1000);
			initViews();
	}

	// UI 构造
	private void initViews() {
		// 读取Intent extra
		readIntentExtras(getIntent());
		// 标题栏 信息
		deadlineView=(TextView)findViewById(R.id.deadline_tv);  //交易标题
		// updateTitle needs both deadlineView and the extras read above, so it comes after both.
		updateTitle();
		hintLayout = (LinearLayout) findViewById(R.id.hint_Rel);
		dropdownImage = (ImageView) findViewById(R.id.bt_dropdown);
		leftButton = (Button) findViewById(R.id.leftBtn);
		answersLayout = (RelativeLayout) findViewById(R.id.btn_answers);
		quoteLayout = (LinearLayout) findViewById(R.id.quote_offer);
		updateLayout = (LinearLayout) findViewById(R.id.update_btn);
		transferRecordLayout= (LinearLayout) findViewById(R.id.transfer_Record);
		
		// 实时净值 区域
		downLeverView = (TextView) findViewById(R.id.downLeverVal);	//下行杠杆
		upLeverView = (TextView) findViewById(R.id.upLeverVAl);	//上行杠杆
		netWorthView = (TextView) findViewById(R.id.netWorthVal);	//净值
		maxTxnPriceView = (TextView)findViewById(R.id.maxTxnPriceVal); // 本轮挂单最高价
		minTxnPriceView = (TextView)findViewById(R.id.minTxnPriceVal); // 本轮挂单最低价
		maxNetWorthView = (TextView)findViewById(R.id.maxNetWorthVal); // 最大实时净值
		minNetWorthView = (TextView)findViewById(R.id.minNetWorthVal); // 最小实时净值
		stockPriceView = (TextView)findViewById(R.id.stockPriceVal);
		stockIncreaseView = (TextView)findViewById(R.id.stockIncreaseVal);
		originalPriceView=(TextView)findViewById(R.id.originalPrice);
		productIndexView=(TextView)findViewById(R.id.Product_index);
		amplitudeView = (TextView)findViewById(R.id.amplitudeVal); //振幅
		exponentView = (TextView) findViewById(R.id.exponent_textview);
		txnPriceView = (TextView) findViewById(R.id.txnPirceVal); // 交易状态 当前价格
		listView = (YListView) findViewById(R.id.yListView); // 转让交易列表
		// transferItems is created here, so onNewIntent, refreshData and loadData rely on
		// initViews having run.
		transferItems=new ArrayList<ContractDetail>();
		
		listView.setNoDataTips("加载中...");
		listView.setNoMoreDataTips("");
		listView.setAutoLoadMore(true);
		listView.setOnRefreshListener(new TransferShzBuyUpRefreshListener(this));
		// The list starts the first load itself after 500 ms through
		// TransferShzBuyUpRefreshListener; onCreate does not call loadData.
		listView.autoRefresh(true, 500);
		
		// Every clickable area uses the activity as listener, and onClick dispatches on the view
		// id.
		hintLayout.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		answersLayout.setOnClickListener(this);
		quoteLayout.setOnClickListener(this);

		transferRecordLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		chartLayout = (RelativeLayout) findViewById(R.id.rl_transfer_chart);
	}

	private void readIntentExtras(Intent intent) {
		// Keys missing from the bundle give null; updateTitle then treats a null biddingResult as
		// the 买跌 case.
		Bundle bundle = intent.getExtras();
		appId = bundle.getString("appId");// 适用于挂单的appId 记录
		biddingResult = bundle.getString("biddingResult");// 投标结果
		tradePeriod = bundle.getString("attorn");// 转让期标记
		appName = bundle.getString("appName");
		flag = bundle.getString("Flag");
		// TextUtils.equals accepts a null tradePeriod, which simply leaves the screen-on flag
		// unset.
		if (TextUtils.equals(tradePeriod, "A1")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 屏幕常亮
		}
	}

	final void requestBuyAuth(String mType, String mBuyNum, int num){
		// The first argument becomes BuyCheckListener's price and the second its tradeType, which
		// chooses between the buy and the sell path.
		net.queryAttornCondition(new BuyCheckListener(mType, mBuyNum, num),errorListener);            
	}
	
	// 点击事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftBtn:
			finish();
			break;
		case R.id.hint_Rel:
			// Clearing the saved position makes updateAdapter choose the scroll position from
			// netWorth again.
			selectedPosition = -1;
			startActivity(new Intent(this, TransactionListActivity.class));
			// Switches the arrow to the up icon while the list screen is open.
			dropdownImage.setImageResource(R.drawable.hq_up_iocn_xxhdpi);
			break;
		case R.id.update_btn:
			refreshData();
			break;
		case R.id.transfer_Record:
			// Only a logged-in user reaches TradeRecordActivity, with Flag fixed to "Flag"; others
			// are sent to LoginActivity.
			if (prefs.isLoggedIn()) {
				// 已登录，进入我的交易记录
				Intent intent=new Intent();
			    Bundle buncle=new Bundle();
			    buncle.putString("Flag", "Flag");
				buncle.putString("biddingResult", biddingResult);
				buncle.putString("appId", appId);
				buncle.putString("appName", appName);
				intent.setClass(this, TradeRecordActivity.class);
				intent.putExtras(buncle);
				startActivity(intent);
			} else {
				// 未登录
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.btn_answers: // 帮助
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("title", "净值相关数据说明");
			intent.putExtra("url", explainUrl);
			startActivity(intent);
			break;
		case R.id.quote_offer:	//弹出交易数据说明框
			showQuoteDialog ();
			break;
		default:
			break;
		}
	}

	private void showQuoteDialog () {
	  TripleButtonDialog.TripleButtonDialogBuilder mDialog = new TripleButtonDialog.TripleButtonDialogBuilder(this);
		mDialog.setMessage("1、买单：当前其他用户发出需要购买的牛熊宝总份数;\n" +
				"2、卖单：当前其他用户发出需要出售的牛熊宝总份数;\n" +
				"3、报价：当前市场报价，标红的代表大于等于当前净值，标绿的代表小于当前净值;" +
				"\n" +
				" 4、对应指数：当前报价所对应的指数点数（仅为参考值，实际稍有浮动）");
		mDialog.setTitle("交易数据说明");
		mDialog.setPositiveButton("知道了", new TransferShzBuyUpDismissDialogListener(this));
		mDialog.create().show();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		readIntentExtras(intent);
		// Items of the previous product are dropped before loadData requests the new product's
		// lists.
		transferItems.clear(); // 清楚缓存的 转出列表
		loadData();
		updateTitle();
	}

	private void updateTitle() {
		// Any value other than "A1", including null, takes the 买跌 branch and records "A2".
		if (TextUtils.equals(biddingResult, "A1")) {
			deadlineView.setText(appName + "买涨");
			// MyApplication.selectedTransfer is a shared string; TransactionItemClickListener also
			// writes it, as three joined values.
			MyApplication.selectedTransfer = appName + "A1";
		} else {
			deadlineView.setText(appName + "买跌");
			MyApplication.selectedTransfer = appName + "A2";
		}
	}

	// 更新数据
	private void refreshData() {
		showLoadingDialog();
		// The first visible row is saved only when items exist, so an empty list keeps -1 and
		// updateAdapter falls back to netWorth positioning.
		if (transferItems.size() > 0) {
			// 重新加载数据时，保留当前的导航位置
			selectedPosition = listView.getFirstVisiblePosition();
		}
		// Both requests are asynchronous; the list is emptied before the quote request is sent,
		// and the price request is issued independently.
		requestAuthStatus();
		transferItems.clear();
		requestTransferList();
	}

	// 加载数据
	final void loadData() {
    // Same sequence as refreshData, but it never saves a scroll position.
    showLoadingDialog();
		requestAuthStatus();
		transferItems.clear();
		requestTransferList();
	}

	// 发送请求 获取转让列表
	private void requestTransferList() {
		// queryQuote's response goes to listListener, failures to errorListener.
		net.queryQuote(appId, biddingResult,listListener, errorListener);
	}

	private void requestAuthStatus() {
		net.queryPriceCurve(appId, biddingResult,refreshListener, errorListener);
	}
	
	// 刷新listview 数据
	final void updateAdapter () {
		Logger.e(logTag, "updateAdapter");
	  if (adapter != null)
	  	adapter.notifyDataSetChanged();
	  // A saved position is restored two rows further down, so 3 becomes setSelection(5). Without
	  // one, netWorth 1.75 scrolls to row 44 (11 * 4) and 2.30 to row 4, each placed half the list
	  // height from the top. A netWorth from 1.8 to 2.2 inclusive leaves the scroll unchanged.
	  if (selectedPosition != -1 && selectedPosition > -1)
			listView.setSelection(selectedPosition + 2);
	  else if (netWorth < 1.800)
	  	listView.setSelectionFromTop(11 * 4, listView.getHeight() / 2);//滚动到最低点
	  else if (netWorth > 2.200)
	  	listView.setSelectionFromTop(1 * 4, listView.getHeight() / 2);//滚动到最高点
	  // Sleeps half a second on the calling thread before stopLoading ends the list's loading
	  // state.
	  SystemClock.sleep(500);
	  listView.stopLoading();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onStart() {
		Logger.e(logTag, "onStart");
		super.onStart();
	}

	@Override
	protected void onResume() {
		Logger.e(logTag, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Logger.e(logTag, "onPause");
		super.onPause();
		// Stores the pause time, in milliseconds since the epoch, in a shared application field.
		MyApplication.lastPauseTime = System.currentTimeMillis();
	}

	@Override
	public void onStop() {
		Logger.e(logTag, "onStop");
		// Removing the callback keeps the pending refresh from running once the screen is stopped.
		handler.removeCallbacks(timeoutRunnable);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// A second removal has no effect when onStop already removed the callback.
		handler.removeCallbacks(timeoutRunnable);
		super.onDestroy();
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Only the translucent-status bit is set or cleared; the other window flags are kept.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	/**
	 * Holds the price, trade type and quantity of one buy or sell attempt until the condition
	 * check answers.
	 */
	class BuyCheckListener implements Response.Listener{

		public BuyCheckListener(String price, String tradeType, int num) {
			this.price = price;
			this.tradeType = tradeType;
			this.num = num;
		}
		
		@Override
		public void onResponse(Object result) {
			handleResult((JSONObject) result);
		}

		/**
		 * owner is an explicit reference to the outer activity; the handler code itself uses the
		 * outer members directly.
		 */
		final TransferShzBuyUpActivity owner = TransferShzBuyUpActivity.this;
		String price;
		String tradeType;
		int num;

		public void handleResult(JSONObject result) {
			try {
				String mResult;
				String mMessage;
				if (result == null) {
					showToast("服务器未返回数据.");
				} else {
					// A missing result code defaults to "-1", which takes the error-toast branch.
					mResult = result.isNull("result") ? "-1" : result.getString("result");
					mMessage = result.isNull("message") ? "" : result.getString("message");
					if (mResult.equals("0")) {
						String mResAuthFlag;
						String mResBuyNiuFlag;
						String mResPingCeFlag;
						String mResPingCeUrl;
						String mResSignFlag;
						String mResSignUrl;
						mResAuthFlag = result.isNull("authFlag") ? "": result.getString("authFlag");
						mResBuyNiuFlag = result.isNull("buyNiuFlag") ? "": result.getString("buyNiuFlag");
						mResPingCeFlag = result.isNull("pingCeFlag") ? "": result.getString("pingCeFlag");
						mResPingCeUrl = result.isNull("pingceUrl") ? "": result.getString("pingceUrl");
						mResSignFlag = result.isNull("signFlag") ? "": result.getString("signFlag");
						mResSignUrl = result.isNull("signUrl") ? "": result.getString("signUrl");

						ContractInfo info = new ContractInfo();
						info.setAuthFlag(mResAuthFlag);
						info.setBuyNiuFlag(mResBuyNiuFlag);
						info.setPingCeFlag(mResPingCeFlag);
						info.setPingceUrl(mResPingCeUrl);
						info.setSignFlag(mResSignFlag);
						info.setSignUrl(mResSignUrl);

						// All four flags must equal "1" exactly; otherwise TransferDialog is built
						// from this ContractInfo and prefs.
						if (TextUtils.equals(mResAuthFlag, "1") && TextUtils.equals(mResBuyNiuFlag, "1") && TextUtils.equals(mResPingCeFlag, "1") && TextUtils.equals(mResSignFlag, "1")) {
							// Even with every condition met, a tradePeriod other than "A1" only
							// shows the non-trading toast.
							if (!TextUtils.equals(tradePeriod, "A1")) {
								showToast("非交易时段，无法进行买卖操作");
							} else {
							Bundle bundle = new Bundle();
							// appId and biddingResult are put as Serializable values, while the
							// other strings use putString.
							bundle.putSerializable("appId", appId);
							bundle.putSerializable("biddingResult", biddingResult);
							bundle.putString("price", price);
							bundle.putString("appName", appName);
							bundle.putString("attorn", tradePeriod);
							bundle.putInt("num", num);
							Intent intent = new Intent();
							// tradeType "0" is the buy path; any other value, including null,
							// takes the sell path.
							if (TextUtils.equals(tradeType, "0")) {
								// Difference from the current net value, rounded half-up to 2
								// places. E.g. price "2.10" and netWorth 2.04 give 0.06, which
								// is over 0.05 and asks for confirmation; exactly 0.05 goes
								// straight to the buy dialog.
								double mBagPrice =  Double.parseDouble(price) - netWorth;
								double mBgPrice = new BigDecimal(mBagPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
								if (mBgPrice > 0.05){
									// Returning here skips the startActivity below, and the
									// confirm dialog's buttons take over.
									showBuyConfirm();
									return;
								} else {
									intent.setClass(TransferShzBuyUpActivity.this, TransferBuyDialog.class);
								}
							} else {
								// A non-numeric price throws NumberFormatException, which the
								// catch below only prints, so no dialog opens.
								double mBagPrice =  Double.parseDouble(price) - netWorth;
								double mBgPrice = new BigDecimal(mBagPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
								// Mirror of the buy check. E.g. price "1.98" and netWorth 2.04
								// give -0.06, which is below -0.05 and asks for confirmation.
								if (mBgPrice < -0.05){
									showSellConfirm();
									return;
								} else {
									intent.setClass(TransferShzBuyUpActivity.this, TransferSellInputDialog.class);
								}
							}
							intent.putExtras(bundle);
							startActivity(intent);
							}
						} else {
							new TransferDialog.Builder(TransferShzBuyUpActivity.this,info, prefs).build().show();
						}
					} else {
						showToast((mMessage.equals("") ? "系统错误" : mMessage));
					}
				}
			} catch (Exception e) {
				// JSON and parsing exceptions are printed, and nothing is shown to the user.
				e.printStackTrace();
			}
		}

		private void showBuyConfirm() {
			TripleButtonDialog.TripleButtonDialogBuilder inputDialog = new TripleButtonDialog.TripleButtonDialogBuilder(TransferShzBuyUpActivity.this);
			inputDialog.setMessage("你当前的买入报价远高于当前净值，是否确认买入？");
			inputDialog.setTitle("转让提示");
			inputDialog.setNegativeButton("取消", new TransferShzBuyUpInnerDismissListener(this));
			// Both buttons are given this BuyCheckListener instance, so they can reach its price,
			// tradeType and num.
			inputDialog.setPositiveButton("确认", new TransferShzBuyUpInnerOrderListener(this));
			TripleButtonDialog dialog = inputDialog.create();
			dialog.show();
		}
		private void showSellConfirm() {
			TripleButtonDialog.TripleButtonDialogBuilder inputDialog = new TripleButtonDialog.TripleButtonDialogBuilder(TransferShzBuyUpActivity.this);
			inputDialog.setMessage("你当前的卖出报价远低于当前净值，是否确认卖出？");
			inputDialog.setTitle("转让提示");
			// The sell dialog uses its own cancel and confirm listener classes, which are also
			// given this instance.
			inputDialog.setNegativeButton("取消", new TransferShzBuyUpInnerCancelListener(this));
			inputDialog.setPositiveButton("确认", new TransferShzBuyUpInnerSellListener(this));
			TripleButtonDialog dialog = inputDialog.create();
			dialog.show();
		}
	}
}
