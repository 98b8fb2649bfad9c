/*
 * Handles the first step of finding or confirming a login password. It shows the masked mobile
 * number, requests an SMS code and checks what the user types. The intent extra "verified" picks
 * the branch throughout: when it equals "verified", requests use the "AQRZ" operation type and
 * checkCode logs in through net.login. Otherwise OperationType.ZHDLPS is used, and a matching code
 * opens LoginPassFindStep3Activity with the mobile and code. Requests go through the inherited net
 * object and report to listener objects built with this activity.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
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
import com.mitatix.utils.diy.HelpDialog;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.OperationType;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class LoginPassFindStep1Activity extends BaseActivity {
	static final String logTag = LoginPassFindStep1Activity.class
			.getSimpleName();

	/**
	 * Copied from the starting intent in onCreate. Password is read only on the "verified" login
	 * path. Because verified is compared with the literal "verified", a null or any other value
	 * such as "findPwd" takes the recovery path.
	 */
	String mobile, password, verified;
	TextView titleView;
	TextView mobileView, errorTips, helpView;
	MyEditText codeInput;
	Button leftButton, rightButton, codeButton, submitButton;

	/**
	 * Each listener is constructed with this activity; errorListener is shared by the code, verify
	 * and login requests.
	 */
	Response.Listener<JSONObject> verifyListener = new VerifyLoginResponseListener(this);
	Response.Listener<JSONObject> sendCodeListener = new SendCodeResponseListener(this);
	Response.Listener<JSONObject> submitListener = new RandCodeResponseListener(this);
	Response.ErrorListener errorListener = new ResponseErrorListener(this);

	CountDownTimer countDownTimer = null;
	Runnable pendingTask = new CountDownStarter(this);

	BroadcastReceiver textChangeReceiver = new TextChangeReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_loginpass_find_step1);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTransparentStatus(true);
		}

		StatusBarHelper mSystemBarTintManager = new StatusBarHelper(this);
		mSystemBarTintManager.setStatusBarTintEnabled(true);
		mSystemBarTintManager.setNavigationBarTintEnabled(true);
		mSystemBarTintManager.setTintColor(Color.parseColor("#FF9000"));

		super.onCreate(savedInstanceState);

		leftButton = (Button) findViewById(R.id.leftBtn);
		titleView = (TextView) findViewById(R.id.titleTv);
		rightButton = (Button) findViewById(R.id.rightBtn);
		mobileView = (TextView) findViewById(R.id.mobileTv);
		codeInput = (MyEditText) findViewById(R.id.codeEdt);
		codeButton = (Button) findViewById(R.id.codeBtn);
		helpView = (TextView) this.findViewById(R.id.helpTv);
		helpView.setText(Html.fromHtml("<u>收不到验证码？</u>"));

		errorTips = (TextView) findViewById(R.id.errorTipsTV);

		submitButton = (Button) findViewById(R.id.submitBtn);

		helpView.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		mobile = getIntent().getStringExtra("mobile");
		password = getIntent().getStringExtra("password");
		verified = getIntent().getStringExtra("verified");

		Logger.e(logTag, "传来的标志是" + verified);

		// Expects an 11-character number, keeping indexes 0-2 and 7-10 and masking the middle, so
		// 12345678901 becomes 123****8901; a null or shorter mobile makes substring throw.
		mobileView.setText((new StringBuilder()).append(mobile.substring(0, 3))
				.append("****").append(mobile.substring(7, 11)).toString());

		registerTextReceiver();
	}

	void showError(String error) {
		Logger.e(logTag, "error=" + error);

		errorTips.setText(error);
	}

	@Override
	public void onClick(View v) {
		if (super.filterClick(v)) {
			// Clears any earlier message before the clicked view is handled; clicks that
			// filterClick rejects change nothing.
			showError("");

			if (v.getId() == R.id.leftBtn) {
				finish();
			} else if (v.getId() == R.id.rightBtn) {
				returnToLogin();
			} else if (v.getId() == R.id.codeBtn) {
				sendCode();
			} else if (v.getId() == R.id.submitBtn) {
				submitCode();
			} else if (v.getId() == R.id.helpTv) {
				showHelpDialog();
			}
		}
	}

	private void showHelpDialog() {
		HelpDialog helpDlg = new HelpDialog(this);

		helpDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDlg.setListener(new DialogActionListener(this, helpDlg));
		helpDlg.show();
	}

	private void returnToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);

		finish();
	}

	// Already verified users log in with the code; otherwise the entered code
	// must match the one returned by the server.
	final void checkCode(String randCode) {
		String inputCode = codeInput.getText().toString();

		if (TextUtils.equals(verified, "verified")) {
			net.login(mobile, password, inputCode, verifyListener, errorListener);
		} else {
			// Exact, case-sensitive comparison with the value passed in; on a mismatch the user
			// stays on this screen with an error.
			if (!randCode.equals(inputCode)) {
				showError("验证码错误");
			} else {
				// Step 3 receives mobile and verifyCode, and this screen finishes, so going back
				// from step 3 starts a new step 1.
				Intent intent = new Intent(this,
						LoginPassFindStep3Activity.class);
				intent.putExtra("mobile", mobile);
				intent.putExtra("verifyCode", inputCode);
				startActivity(intent);

				finish();
			}
		}
	}

	/**
	 * Broadcasts the login success before opening MainActivity, then finishes so this screen does
	 * not stay on the back stack.
	 */
	final void loginSuccess() {
		MyBroadcast.sendLoginSuccessBroadcast(this);

		showToast("登录成功");

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);

		finish();
	}

	private void sendCode() {
		// Both branches show the loading dialog first and differ only in the operation type;
		// submitCode picks its type by the same test.
		if (TextUtils.equals(verified, "verified")) {
			showLoadingDialog();
			net.requestSecurityCode(mobile, "AQRZ", sendCodeListener, errorListener);
		} else {
			showLoadingDialog();
			net.requestSecurityCode(mobile, OperationType.ZHDLPS.toString(), sendCodeListener,
					errorListener);
		}
	}

	private void submitCode() {
		String inputCode = codeInput.getText().toString();

		// An empty field is rejected locally with no request; otherwise verifyQuery is sent with
		// only the mobile and operation type, not the typed code.
		if (TextUtils.isEmpty(inputCode)) {
			showError("请输入验证码");
		} else {
			showLoadingDialog();
			net.verifyQuery(mobile, TextUtils.equals(verified, "verified") ? "AQRZ" : OperationType.ZHDLPS.toString(), submitListener,
					errorListener);
		}
	}

	private void registerTextReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// The same action string is used by the other password screens, each with its own receiver
		// instance.
		intentFilter.addAction("com.mitatix.utils.broadcast.textChange");

		registerReceiver(textChangeReceiver, intentFilter);
	}

	private void unregisterTextReceiver() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; swallowing it lets onDestroy always reach super.onDestroy.
		try {
			unregisterReceiver(textChangeReceiver);
		} catch (Exception e) {
		}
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

		// Stores the pause time in milliseconds in the static MyApplication.lastPauseTime; this is
		// the only lifecycle hook here that does more than log.
		MyApplication.lastPauseTime = System.currentTimeMillis();

		super.onPause();
	}

	@Override
	public void onStop() {
		Logger.e(logTag, "onStop");

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.e(logTag, "onDestroy");

		unregisterTextReceiver();
		super.onDestroy();
	}

	@TargetApi(19)
	private void setTransparentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// OR sets only the translucent-status bit and AND with its complement clears only that
		// bit, so other window flags keep their values; setAttributes applies the edited params.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
