/*
 * Hosts four tab screens (finance, transfer, discover, me) as child activities of an
 * ActivityGroup, placing the selected child's decor view in a LinearLayout. onCreate sets up
 * status bar tinting, registers with the application's push and activity managers, binds the tab
 * views, and builds an intent list whose index equals the tab index. It then shows tab 0,
 * registers a logout receiver, checks for a new version when the network is up, and finally
 * applies any tab named in the launch intent. currentTab holds the shown tab. The back key opens
 * an exit confirmation dialog, onPause records a timestamp in MyApplication, and onResume calls
 * GesturePassUnlockActivity.unlockIfAway.
 */
package cn.zalvaro.goldplus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvaro.goldplus.account.ui.GesturePassUnlockActivity;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.discover.ui.DiscoverMainActivity;
import cn.zalvaro.goldplus.finance.FinanceMainActivityTwo;
import cn.zalvaro.goldplus.me.MeMainActivity;
import cn.zalvaro.goldplus.transfer.ui.TransferMainActivity;

import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.FastClickGuard;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;
import com.mitatix.utils.upgrade.VersionBean;

import java.util.ArrayList;

/**
 * 主界面
 */
public class MainActivity extends ActivityGroup implements View.OnClickListener {
	LinearLayout tabContent;
	TextView financeTab, discoverTab, accountTab, transferTab;
	AccountInfo loginHelper;
	private static final String TAG = MainActivity.class.getSimpleName();
	ApiClient statsHelper;
	/**
	 * Index matches the tab index: 0 finance, 1 transfer, 2 discover, 3 me. selectTab looks up its
	 * child intent here.
	 */
	ArrayList<Intent> intents = new ArrayList<Intent>();

	/**
	 * A value of -1 means no tab has been shown yet. onClick compares against this value so that
	 * tapping the tab already shown does nothing.
	 */
	int currentTab = -1;

	@Override
	protected void onCreate(Bundle b) {
		Logger.e(TAG, "onCreate");
		super.onCreate(b);
		setContentView(R.layout.activity_main);
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 19) {//透明状态栏
			this.setTranslucentStatus(true);
		}

		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarTintEnabled(true);
		statusBarHelper.setNavigationBarTintEnabled(true); 
		statusBarHelper.setTintColor((Color.parseColor("#FF9000")));
		MyApplication.pushManager.initialize(getApplicationContext());
		MyApplication.activityManager.addActivity(this);

		loginHelper = new AccountInfo(this);
		statsHelper = new ApiClient(this);

		// bindTabs and initIntents must run before selectTab(0), which needs both the tab views
		// and the intent list.
		bindTabs();
		initIntents();
		selectTab(0);
		registerLogoutReceiver();

		if (ClickTracker.isNetworkAvailable(this)) {
			VersionBean bean = new VersionBean(this);
			bean.startUpdateVersion(false);
		}
		// This runs after tab 0 is shown, so a selection extra replaces the default tab.
		handleIntentSelection(getIntent());
	}

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A false result still lets the main tab change. For example, selection "2" with no
		// childSelection shows discover and returns false, so isFinanceShow=true would then switch
		// back to tab 0.
		if (!handleIntentSelection(intent)) {
			if (intent.getBooleanExtra("isFinanceShow", false)) {
				selectTab(0);//理财 tab
			}
		}

	}

	/**
	 * 处理intent中指定的tab选择
	 * 
	 * @return 是否已选中子页面
	 */
	private boolean handleIntentSelection(Intent intent) {
		// This becomes true only when a page inside the child activity was chosen, not merely a
		// main tab.
		boolean isPush = false;
		//selection=1：理财tab，2：发现tab
		String selection = intent.getStringExtra("selection");
        if (TextUtils.equals("1", selection)) {
			selectTab(0);//选择理财tab
            selection = intent.getStringExtra("childSelection");
            if (!TextUtils.isEmpty(selection)) {
				// getCurrentActivity gives the child that selectTab just started. The instanceof
				// check skips child selection for any other type.
				Activity activity = getCurrentActivity();
				if (activity instanceof FinanceMainActivityTwo) {
					// childSelection "1" to "4" maps to finance inner tabs 0 to 3. Any other value
					// leaves isPush false.
					switch (selection) {
                        case "1":
							((FinanceMainActivityTwo) activity).selectTab(0);
							isPush = true;
                            break;
                        case "2":
							((FinanceMainActivityTwo) activity).selectTab(1);
							isPush = true;
                            break;
                        case "3":
							((FinanceMainActivityTwo) activity).selectTab(2);
							isPush = true;
                            break;
                        case "4":
							((FinanceMainActivityTwo) activity).selectTab(3);
							isPush = true;
                            break;
					}
				}
			}

		} else if (TextUtils.equals("2", selection)) {
			selectTab(2);
            selection = intent.getStringExtra("childSelection");
            if (!TextUtils.isEmpty(selection)) {
				Activity activity = getCurrentActivity();
				if (activity instanceof DiscoverMainActivity) {
					// childSelection "1" and "2" map to discover inner tabs 0 and 1. Anything else
					// is ignored.
					switch (selection) {
                        case "1":
							((DiscoverMainActivity) activity).setCurrentTab(0);
							isPush = true;
                            break;
                        case "2":
							((DiscoverMainActivity) activity).setCurrentTab(1);
							isPush = true;
                            break;
					}
				}
			}
		}
		return isPush;
	}

	private void bindTabs() {
		this.tabContent = (LinearLayout) this.findViewById(R.id.realtabcontent);
		this.financeTab = (TextView) this.findViewById(R.id.financTab);
		this.transferTab = (TextView) this.findViewById(R.id.transferTab);
		this.discoverTab = (TextView) this.findViewById(R.id.discoverTab);
		this.accountTab = (TextView) this.findViewById(R.id.accountTab);
		financeTab.setOnClickListener(this);
		discoverTab.setOnClickListener(this);
		accountTab.setOnClickListener(this);
		transferTab.setOnClickListener(this);

	}

	private void initIntents() {
		intents.add(new Intent(this, FinanceMainActivityTwo.class));
		intents.add(new Intent(this, TransferMainActivity.class));
		intents.add(new Intent(this, DiscoverMainActivity.class));
		intents.add(new Intent(this, MeMainActivity.class));
	}

	/**
	 * 过滤点击事件
	 * 
	 * @param view
	 * @return 点击是否有效
	 */
	public boolean filterClick(View view) {
		// Despite its name, a true value means the click is accepted: it was not a fast repeat and
		// the network is available.
		boolean isFastClick = false;
		// Every click is tracked, including ones that are then rejected.
		ClickTracker.trackClick(this, view);
		if (!FastClickGuard.isFastClick()) {
			if (ClickTracker.isNetworkAvailable(this)) {
				isFastClick = true;
				Logger.e(TAG, "filterClick===================================");
			} else {
				Toast.makeText(this, "网络好像不给力", Toast.LENGTH_LONG).show();
			}
		}
		return isFastClick;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.financTab) {//理财tab
			if (currentTab != 0) {
				selectTab(0);
			}
		} else if (v.getId() == R.id.transferTab) {//转让tab
			if (currentTab != 1) {
				selectTab(1);
			}
		} else if (v.getId() == R.id.discoverTab) {//发现tab
			if (currentTab != 2) {
				selectTab(2);
			}
		} else if (v.getId() == R.id.accountTab) {//我的tab
			// The me tab needs a login. Without one, LoginActivity is started and currentTab stays
			// unchanged.
			if (loginHelper.isLoggedIn()) {
				if (currentTab != 3) {
					selectTab(3);
				}
			} else {//启动登录界面
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}
		}
	}

	/**
	 * 切换tab并启动对应页面
	 * 
	 * @param index tab序号
	 */
	void selectTab(int index) {
		// This is set first because the child id built below reads currentTab.
		currentTab = index;
		resetTabs();
		// Each branch gives the chosen tab its select drawable and orangeLight text, and gives the
		// others normal drawables and textItem text. An index outside 0 to 3 skips styling, and
		// intents.get then throws IndexOutOfBoundsException.
		if (index == 0) {
			financeTab.setCompoundDrawablesWithIntrinsicBounds(null,//参数二  top
					getResources().getDrawable(R.drawable.tab_financ_select),
					null, null);//理财tab选中
			discoverTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_discover_normal),
					null, null);//发现tab未选中
			transferTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_transfer_normal),
					null, null);//转让tab未选中
			accountTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_me_normal), null,
					null);//我的tab未选中
			financeTab.setTextColor(getResources().getColor(R.color.orangeLight));
			transferTab.setTextColor(getResources().getColor(R.color.textItem));
			discoverTab.setTextColor(getResources().getColor(R.color.textItem));
			accountTab.setTextColor(getResources().getColor(R.color.textItem));
		} else if (index == 1) {
			financeTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_financ_normal),
					null, null);
			transferTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources()
							.getDrawable(R.drawable.tab_transfer_select), null,
					null);
			discoverTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_discover_normal),
					null, null);
			accountTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_me_normal), null,
					null);
			financeTab.setTextColor(getResources().getColor(R.color.textItem));
			transferTab.setTextColor(getResources().getColor(R.color.orangeLight));
			discoverTab.setTextColor(getResources().getColor(R.color.textItem));
			accountTab.setTextColor(getResources().getColor(R.color.textItem));
		} else if (index == 2) {
			financeTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_financ_normal),
					null, null);
			transferTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_transfer_normal),
					null, null);
			discoverTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_discover_select),
					null, null);
			accountTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_me_normal), null,
					null);
			financeTab.setTextColor(getResources().getColor(R.color.textItem));
			transferTab.setTextColor(getResources().getColor(R.color.textItem));
			discoverTab.setTextColor(getResources().getColor(R.color.orangeLight));
			accountTab.setTextColor(getResources().getColor(R.color.textItem));
		} else if (index == 3) {
			financeTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_financ_normal),
					null, null);
			transferTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_transfer_normal),
					null, null);
			discoverTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_discover_normal),
					null, null);
			accountTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.tab_me_select), null,
					null);
			financeTab.setTextColor(getResources().getColor(R.color.textItem));
			transferTab.setTextColor(getResources().getColor(R.color.textItem));
			discoverTab.setTextColor(getResources().getColor(R.color.textItem));
			accountTab.setTextColor(getResources().getColor(R.color.orangeLight));
			tabContent.removeAllViews();
		}
		// Clearing the container first keeps exactly one child view shown at a time.
		tabContent.removeAllViews();//切换的时候，内容区域全部移除掉，每次移除掉后，将新的视图加入到LinearLayout 中
		// The id, for example "2subactivity" for tab 2, gives each tab its own
		// LocalActivityManager entry, so returning to a tab can find its child already started.
		Window window = getLocalActivityManager().startActivity(//开启一个子Activity
				currentTab + "subactivity", intents.get(index));
		// The child's whole window decor view becomes the tab content.
		tabContent.addView(window.getDecorView());
	}

	private void resetTabs() {
	}

	/**
	 * The receiver is created with this activity and handles the
	 * "com.mitatix.utils.broadcast.loginOut" action registered below.
	 */
	BroadcastReceiver logoutReceiver = new LogoutReceiver(this);

	private void registerLogoutReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mitatix.utils.broadcast.loginOut");
		registerReceiver(logoutReceiver, filter);
	}

	private void unregisterLogoutReceiver() {
		Logger.e(TAG, "unRegisterBroadcastReciver");
		try {
			// Any exception is swallowed, for example the IllegalArgumentException thrown when the
			// receiver was never registered.
			unregisterReceiver(logoutReceiver);
		} catch (Exception e) {
		}
	}

	public void showExitDialog() {
		final TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(
				this);
		builder.setTitle("退出");//标题
		builder.setMessage("您确认要退出吗?");//提示信息
		// Both dialog listeners receive this activity so they can act on it when pressed.
		builder.setPositiveButton("确认", new ExitConfirmListener(this));
		builder.setNegativeButton("取消", new ExitCancelListener(this));
		builder.create().show();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean isTriggered = false;
		// Only the first down press of back is caught. Key-up events and repeats go to super, and
		// returning true consumes the press so the activity is not finished directly.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK//捕获返回键
				&& event.getAction() == KeyEvent.ACTION_DOWN//并且是按下事件
				&& event.getRepeatCount() == 0//并且不是重复的
		) {
			showExitDialog();
			isTriggered = true;
		} else {
			isTriggered = super.dispatchKeyEvent(event);
		}
		return isTriggered;
	}

	@Override
	public void onStart() {
		Logger.e(TAG, "onStart");
		super.onStart();
	}

	@Override
	protected void onResume() {
		Logger.e(TAG, "onResume");
		super.onResume();
		GesturePassUnlockActivity.unlockIfAway(this);
	}

	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		super.onPause();
		// Records in a shared static field the moment this screen left the foreground.
		MyApplication.lastPauseTime = System.currentTimeMillis();
	}

	@Override
	public void onStop() {
		Logger.e(TAG, "onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.e(TAG, "onDestroy");
		// The receiver is removed before super.onDestroy, while the context is still usable.
		unregisterLogoutReceiver();
		super.onDestroy();
	}


	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR sets only the translucent bit, while AND with its complement clears it. Both
			// leave the other window flags untouched.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}






}
