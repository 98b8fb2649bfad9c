/*
 * Shows the user's asset summary and routes taps to the detail screens for each holding, red
 * packets, the borrowing list, recharge, withdrawal and two web pages. onCreate sets the layout,
 * runs the superclass's onCreate, applies status bar styling, binds views and click handlers in
 * initViews, then loadData sends queryAssets. The balance and income fields start at 0.0 and the
 * summary listeners receive this activity. Withdrawal depends on withdrawableAmount: below 1 it
 * shows a dialog, otherwise it sends queryMe and the reply goes to AssetsAuthCheckListener.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;
import cn.zalvaro.goldplus.me.ui.MeRedbagActivity;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonLeftDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 资产首页
 */
public class NewMeAssetsActivity extends BaseActivity {

	static final String TAG = NewMeAssetsActivity.class.getSimpleName();

	/**
	 * 返回
	 */
	private Button backButton;
	private LinearLayout instructLayout;

        //数据条目
	private LinearLayout alwaysLayout;

	/**
	 * 充值提现
	 */
	private Button rechargeButton,extractButton;

	/**
	 * 活期宝
	 */
	private RelativeLayout hqbLayout;


	/**
	 * 牛息宝
	 */
	private LinearLayout nxbLayout;


	/**
	 * 定期宝
	 */
	private RelativeLayout dqbLayout;

	/**
	 * 红包
	 */
	private RelativeLayout redbagLayout;

	/**
	 * 借款
	 */
	private RelativeLayout loanLayout;
	
	/**
	 * 昨日利息
	 */
	TextView yesterdayInterestView;
	
	
	TextView totalBalanceView;
	TextView hqbAmountView;
	TextView nxbAmountView;
	TextView dqbAmountView;
	TextView redbagAmountView;
	TextView loanAmountView;

	TextView hqbUsableView;


	/**
	 * 活期宝利息
	 */
	TextView hqbInterestView;

	/**
	 * 牛息宝利息
	 */
	TextView nxbInterestView;
	/**
	 * 牛息宝已生息
	 */
	TextView nxbLastInterestView;
	/**
	 * 定期宝利息
	 */
	TextView dqbInterestView;
	
	/**
	 * Starts null; the data explanation click passes its current value as the "url" extra.
	 */
	String dataUrl;

    /**
     * Read in initViews from the launching intent's "bean" extra.
     */
    Me meInfo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.new_me_assets);
        // Here the superclass's onCreate runs right after setContentView and before the status bar
        // styling, while the borrow screens style the bar first.
        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so the flag is set only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // 初始化状态栏的辅助类
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        // 修改状态栏的背景色
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

		// initViews must come before loadData so every view field and click handler is assigned
		// before the summary request is sent.
		initViews();

		loadData();
	}

	private void initViews() {

		// Requires the launching intent to carry extras holding a Serializable Me under "bean":
		// getExtras returns null when there are no extras, which would throw here, and a value of
		// another type fails the cast.
		meInfo = (Me) getIntent().getExtras().getSerializable("bean");

		// 返回键
		backButton = (Button) findViewById(R.id.backBtn);
		// 简介
		instructLayout = (LinearLayout)findViewById(R.id.meInstruct);

		// 数据说明
		alwaysLayout = (LinearLayout)findViewById(R.id.new_me_assets_always);

		// 充值提现
		rechargeButton = (Button)findViewById(R.id.new_me_assets_Btn_recharge);
		extractButton = (Button)findViewById(R.id.new_me_assets_Btn_extract);

		// 活期宝
		hqbLayout = (RelativeLayout)findViewById(R.id.new_me_assets_Liner_HQB);

		// 牛息宝
		nxbLayout = (LinearLayout)findViewById(R.id.new_me_assets_Liner_NXB);

		// 定期宝
		dqbLayout = (RelativeLayout)findViewById(R.id.new_me_assets_Relative_DQB);

		// 红包
		redbagLayout = (RelativeLayout) findViewById(R.id.new_me_assets_Relative_REDBag);

		// 借款
		loanLayout = (RelativeLayout) findViewById(R.id.new_me_assets_Relative_loan);


		totalBalanceView = (TextView) findViewById(R.id.accountBalances_MY_textview_all);

		yesterdayInterestView = (TextView) findViewById(R.id.yesterdayInterest_MY_textview);
		
		hqbAmountView = (TextView) findViewById(R.id.activeAmount_MY_textview_hqb);
		hqbInterestView = (TextView) findViewById(R.id.activeInterest_MY_textview);
		hqbUsableView = (TextView) findViewById(R.id.useActiveAmount_MY_textview);

		nxbAmountView = (TextView) findViewById(R.id.niuAmount_MY_textview_nxb);
		nxbInterestView = (TextView) findViewById(R.id.niuInterest_MY_textview);
		nxbLastInterestView = (TextView) findViewById(R.id.niuLastInterest_MY_textview);

		dqbAmountView = (TextView) findViewById(R.id.bindAmount_MY_textview_dqb);
		dqbInterestView = (TextView) findViewById(R.id.bindInterest_MY_textview);

		redbagAmountView = (TextView) findViewById(R.id.packetAmount_MY_textview_redbag);

		loanAmountView = (TextView) findViewById(R.id.borrowAmount_MY_textview_jiek);

        // Every tappable area reports to onClick through this activity, so the ids checked in its
        // switch must match the views registered here.
        instructLayout.setOnClickListener(this);
		//  点击事件

		backButton.setOnClickListener(this);
		
		alwaysLayout.setOnClickListener(this);
		
		rechargeButton.setOnClickListener(this);

		extractButton.setOnClickListener(this);
		hqbLayout.setOnClickListener(this);
		nxbLayout.setOnClickListener(this);
		dqbLayout.setOnClickListener(this);
		redbagLayout.setOnClickListener(this);
		loanLayout.setOnClickListener(this);
	}

	/**
	 * 载入数据
	 */
	private void loadData() {
		// The loading dialog is shown before queryAssets is queued; the reply arrives through
		// assetsSuccessListener or assetsErrorListener.
		showLoadingDialog();
		net.queryAssets(assetsSuccessListener, assetsErrorListener);
	}
	
	/**
	 * Package-private and 0.0 until assigned, so the listener classes in this package that hold
	 * this activity can reach them.
	 */
	double totalBalance;
	double hqbBalance;
	double nxbBalance;
	double dqbBalance;

	double withdrawableAmount;
	double redbagBalance;
	double loanBalance;

	double yesterdayIncome;
	double hqbIncome;
	double nxbIncome;
	double dqbIncome;
	double loanIncome;


	/**
	 * 资产数据监听
	 */
	Response.Listener<JSONObject> assetsSuccessListener = new AssetsSummaryResponseListener(this);

	/**
	 * Both summary listeners are built at object construction with this activity, before onCreate
	 * runs.
	 */
	Response.ErrorListener assetsErrorListener = new AssetsSummaryErrorListener(this);
	
	@Override
	public void onClick(View v) {
		// Clicks are handled only when the superclass's filterClick returns true; otherwise the
		// whole switch is skipped.
		if(super.filterClick(v)){

			switch (v.getId()){
				case R.id.meInstruct: {
					Intent intent = new Intent(this, WebActivity.class);
					intent.putExtra("title", "阳光保险");
					// Opens WebActivity with a fixed title and a fixed page address passed as the
					// "title" and "url" extras.
					intent.putExtra("url", "http://html.example/html5/insurance.html");
					startActivity(intent);
					break;
				}
				case R.id.backBtn:
					finish();
					break;

				case R.id.new_me_assets_always: {
					Intent intent = new Intent(this, WebActivity.class);
					intent.putExtra("title", "数据说明");
					// dataUrl is null until something assigns it, so the extra may carry null.
					intent.putExtra("url", dataUrl);
					startActivity(intent);
					break;
				}
				case R.id.new_me_assets_Liner_HQB: {
					Intent intent = new Intent();
					intent.setClass(this, NewMeHQBActivity.class);
					startActivity(intent);
					break;
				}
				case R.id.new_me_assets_Btn_recharge: {
					Intent intent = new Intent(this, MainActivity.class);
					// Both extras are passed as strings, "1" and "4", and MainActivity receives
					// them exactly as given.
					intent.putExtra("selection", "1");
					intent.putExtra("childSelection", "4");
					startActivity(intent);
					break;
				}
				case R.id.new_me_assets_Btn_extract: {
					// Threshold of 1: withdrawableAmount 0.5 shows the dialog, 1.0 sends queryMe.
					// Before a summary reply sets the field it is 0.0, so a tap then shows the
					// dialog.
					if (withdrawableAmount < 1)
						showWithdrawDialog();
					else {
						net.queryMe(extractSuccessListener, extractErrorListener);
					}
					break;
				}
				case R.id.new_me_assets_Liner_NXB: {
					startActivity(new Intent(this, NewMeNXBActivity.class));
					break;
				}
				case R.id.new_me_assets_Relative_DQB: {
					Intent intent = new Intent();
					intent.setClass(this, NewMeDQBActivity.class);
					startActivity(intent);
					break;
				}

				case R.id.new_me_assets_Relative_REDBag: {
					startActivity(new Intent(this, MeRedbagActivity.class));
					break;
				}


				// The switch has no default, so ids not listed here do nothing.
				case R.id.new_me_assets_Relative_loan: {
					startActivity(new Intent(this, NewBorrowActivity.class));
					break;
				}
			}
		}

	}

	/**
	 * 提现请求监听
	 */
    Response.Listener<JSONObject> extractSuccessListener = new AssetsAuthCheckListener(this);

    /**
     * Both withdrawal listeners are built at construction and hold this activity.
     */
    Response.ErrorListener extractErrorListener = new AssetsErrorListener(this);


	/**
	 * 显示无法提现提示框
	 */
	public void showWithdrawDialog() {
		// Builds a new dialog on every call; its confirm button listener is given this activity.
		TripleButtonLeftDialog.TripleButtonLeftDialogBuilder builder = new TripleButtonLeftDialog.TripleButtonLeftDialogBuilder(this);
		builder.setTitle("无法提现");
		builder.setMessage("你当前活期余额可提现金额不足，无法提现");
		builder.setPositiveButton("确定", new AssetsDialogDismissListener(this));
		builder.create().show();
	}


	/**
	 * These lifecycle overrides only log the callback name and delegate to the superclass.
	 */
	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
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
		super.onDestroy();
	}


    /**
     * OR adds the translucent status bit and AND with its complement clears it, leaving other
     * flags alone; the only call here passes true.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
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
