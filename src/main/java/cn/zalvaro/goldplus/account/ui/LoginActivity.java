/*
 * Phone-and-password login screen built on BaseActivity, whose prefs, net, showLoadingDialog,
 * showToast and filterClick it uses. attemptLogin checks the input, then calls net.login with
 * loginListener and errorListener, which are built with this activity and call back into
 * showError, showConfirmDialog and onLoginSuccess. The FLAG extra, read in onCreate and again in
 * onNewIntent, decides where a successful login leads, and a new user may be sent on to create a
 * gesture. A receiver for the text-change broadcast lives from onCreate to onDestroy, and leaving
 * the screen returns to gesture unlock when a gesture is set.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.ClickHint;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.PhoneUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {
	
	static final String TAG = LoginActivity.class.getSimpleName();

	String flag;

	Button leftButton, submitButton;
	Button rightButton;
	TextView titleText, errorTips, helpText;
	MyEditText mobileEdit, passwordEdit;
	String mobile, password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The layout and status bar are set up before super.onCreate; prefs is first used only
        // after that call.
        setContentView(R.layout.account_login);
        if(Build.VERSION.SDK_INT >= 19){
            setStatusBarTranslucent(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);

        // Read again in onNewIntent so a reused instance follows the latest caller's flag.
        flag = getIntent().getStringExtra("FLAG");

		leftButton = (Button) findViewById(R.id.leftBtn);
		titleText = (TextView) findViewById(R.id.titleTv);

		rightButton = (Button) findViewById(R.id.rightBtn);
		mobileEdit = (MyEditText) findViewById(R.id.mobileEdt);
		passwordEdit = (MyEditText) findViewById(R.id.passwordEdt);
		errorTips = (TextView) findViewById(R.id.errorTipsTV);
		submitButton = (Button) findViewById(R.id.submitBtn);
		helpText = (TextView) findViewById(R.id.helpTv);
		// Underlined help link that opens password recovery.
		helpText.setText(Html.fromHtml("<u>"+"设置/找回密码"+"</u>"));

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		helpText.setOnClickListener(this);

		// Prefills the phone field with the stored username when there is one.
		if (prefs.getUser() != null && !TextUtils.isEmpty(prefs.getUser().getUsername())) {
			mobileEdit.setText(prefs.getUser().getUsername());
		}

		registerReceiver2();
	}

	final void showError(String msg) {
		errorTips.setText(msg);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		flag = intent.getStringExtra("FLAG");
	}

	@Override
	public void onClick(View v) {
		// Every click first hides the keyboard and clears the previous error.
		ClickHint.hideKeyboard(this);
		showError("");
		// BaseActivity's filterClick decides whether the click is handled at all.
		if (super.filterClick(v)) {
			int i = v.getId();
			if (i == R.id.leftBtn) {
				leaveLogin();

			} else if (i == R.id.rightBtn) {
				openRegister();

			} else if (i == R.id.helpTv) {
				// Password recovery needs the phone number: empty or shorter than 11 characters
				// shows an error, exactly 11 opens the recovery screen with it.
				String mobile2 = mobileEdit.getText().toString();
				if(mobile2.equals("")){
					showError("手机号码不能为空");
				}else if(mobile2.length() < 11){
					showError("请输入11位手机号码");
				}else if(mobile2.length() == 11){
					showError("");
					Intent intent = new Intent(LoginActivity.this, LoginPassFindStep1Activity.class);
					intent.putExtra("mobile", mobile2);
					intent.putExtra("verified", "findPwd");
					startActivity(intent);
				}

			} else if (i == R.id.submitBtn) {
				attemptLogin();
			}
		}
	}

	private void openRegister(){
		startActivity(new Intent(LoginActivity.this, RegisterStep1Activity.class));
		finish();
	}
	
	/**
	 * Callbacks for net.login, built with this activity.
	 */
	Response.Listener<JSONObject> loginListener = new LoginResponseListener(this);
	Response.ErrorListener errorListener = new LoginErrorListener(this);

	/**
	 * Checks run in order and only the first failure is shown: empty phone, invalid phone, empty
	 * password; only when all pass does the loading dialog appear and the request go out.
	 */
	private void attemptLogin() {
		mobile = mobileEdit.getText().toString();
		password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			showError("请输入手机号");
		} else if (!PhoneUtils.isMobileNumber(mobile)) {
			showError("请输入正确的手机号码");
		} else if (TextUtils.isEmpty(password)) {
			showError("请输入密码");
		} else {
			showLoadingDialog();
			net.login(mobile, password, "", loginListener, errorListener);
		}
	}

	/**
	 * 安全提示对话框
	 */
	public void showConfirmDialog(String msg){
        TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
        builder.setTitle("安全提示");
		builder.setMessage(msg);
		builder.setPositiveButton("取消", new LoginDialogCancelListener(this));
		builder.setNegativeButton("立即验证", new LoginFindPasswordClickListener(this));
		builder.create().show();
	}

	/**
	 * 登录成功
	 */
	final void onLoginSuccess() {
		showToast("登录成功");
		if(TextUtils.equals(flag, "passUnlock")){
			startActivity(new Intent(LoginActivity.this, MainActivity.class));
		}else if(TextUtils.equals(flag, "loadwebview")){
			setResult(200);
		}
		
		MyBroadcast.sendLoginSuccessBroadcast(this);
		if(prefs.shouldCreateGesture()){
			Intent intent = new Intent(LoginActivity.this, GesturePassCreateActivity.class);
			if(TextUtils.equals(flag, "findPw")){
				intent.putExtra("flag", "findPw");
			}
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}

	/**
	 * Receiver for the text-change broadcast, registered in onCreate and removed in onDestroy.
	 */
	BroadcastReceiver textChangeReceiver = new LoginReceiver(this);
	private void registerReceiver2() {
		Logger.e(TAG, "registerBroadcastReciver");
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mitatix.utils.broadcast.textChange");
		registerReceiver(textChangeReceiver, filter);
	}

	private void unregisterReceiver2() {
		Logger.e(TAG, "unRegisterBroadcastReciver");
		try {
			// Exceptions are ignored so onDestroy always completes.
			unregisterReceiver(textChangeReceiver);
		} catch (Exception e) {
		}
	}

	/**
	 * 离开登陆页面
	 */
	private void leaveLogin(){
		if (prefs.isGestureSet()) {// 判断是否设置手势密码 ,设置后返回手势解锁页
			startActivity(new Intent(this, GesturePassUnlockActivity.class));
		}
		finish();
	}
	
	/**
	 * 重写返回键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every first back press leaves the login screen; there is no double-press exit here.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			leaveLogin();
			return true;
		}
		return super.dispatchKeyEvent(event);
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
	}

	@Override
	protected void onPause() {
		Logger.e(TAG, "onPause");
		// Stamps the pause time before super.onPause, for the unlock screen's away check.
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
		unregisterReceiver2();
		super.onDestroy();
	}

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
