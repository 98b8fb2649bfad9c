/*
 * Sets a new login password during recovery. The user types it twice, and once the local checks
 * pass, net.resetPassword sends it with the mobile and verifyCode from the intent, reporting to
 * PassFindStep2ResponseListener or PassFindStep2ErrorListener. The left button and the back key
 * both start LoginPassFindStep3Activity with the same mobile and code and finish this screen,
 * replacing plain back navigation. A text-change broadcast receiver is registered in onCreate and
 * removed in onDestroy.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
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
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class LoginPassFindStep2Activity extends BaseActivity {
	static final String logTag = LoginPassFindStep2Activity.class
			.getSimpleName();

	/**
	 * Both come from the starting intent and are passed on unchanged, to resetPassword and to step
	 * 3.
	 */
	String mobile, verifyCode;
	TextView titleView;
	TextView errorTips;
	MyEditText passwordInput, confirmInput;
	Button leftButton, rightButton, submitButton;

	Response.Listener<JSONObject> resetListener = new PassFindStep2ResponseListener(this);
	Response.ErrorListener resetErrorListener = new PassFindStep2ErrorListener(this);
	
	BroadcastReceiver textChangeReceiver = new PassFindStep2Receiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_loginpass_setup);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTransparentStatus(true);
		}
		StatusBarHelper mSystemBarTintManager = new StatusBarHelper(this);
		mSystemBarTintManager.setStatusBarTintEnabled(true);
		mSystemBarTintManager.setNavigationBarTintEnabled(true);
		mSystemBarTintManager.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);
		
		mobile = getIntent().getStringExtra("mobile");
		verifyCode = getIntent().getStringExtra("verifyCode");

		leftButton = (Button) findViewById(R.id.leftBtn);
		titleView = (TextView) findViewById(R.id.titleTv);
		rightButton = (Button) findViewById(R.id.rightBtn);

		passwordInput = (MyEditText) findViewById(R.id.passwordEdt);
		confirmInput = (MyEditText) findViewById(R.id.confirmPasswordEdt);
		errorTips = (TextView) findViewById(R.id.errorTipsTV);
		submitButton = (Button) findViewById(R.id.submitBtn);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		registerTextReceiver();
	}

	void showError(String error){
		Logger.e(logTag, "error="+error);
		
		errorTips.setText(error);
	}
	
	@Override
	public void onClick(View v) {
		if(super.filterClick(v)){
			if (v.getId() == R.id.leftBtn) {
				// The left button behaves like the back key; both call goToStep3.
				goToStep3();
			} else if (v.getId() == R.id.rightBtn) {
				openLoginForPasswordReset();
			} else if (v.getId() == R.id.helpTv) {
			} else if (v.getId() == R.id.submitBtn) {
				submitPassword();
			}
		}
	}
	
	/**
	 * Opens the login screen with FLAG "findPw" but does not finish, so this activity stays
	 * underneath.
	 */
	final void openLoginForPasswordReset() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("FLAG", "findPw");
		startActivity(intent);
	}

	private void submitPassword() {
		String password = passwordInput.getText().toString();
		String confirmPassword = confirmInput.getText().toString();

		// Checks stop at the first failure: a password under 6 characters (an empty one included),
		// an empty confirmation, then a mismatch. For example, "12345" fails on length, while
		// "123456" against "123465" fails as inconsistent.
		if(password.length() < 6){
			showError("登录密码必须是6位");
		}else if (TextUtils.isEmpty(password)) {
			showError("请输入6位数字密码");
		} else if (TextUtils.isEmpty(confirmPassword)) {
			showError("请再次输入6位数字密码");
		} else if (!password.equals(confirmPassword)) {
			showError("两次密码输入不一致");
		} else {
			showLoadingDialog();
			// At this point confirmPassword equals password, so either would send the same value.
			net.resetPassword(mobile, confirmPassword, verifyCode, resetListener, resetErrorListener);
		}
	}
	
	private void registerTextReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.mitatix.utils.broadcast.textChange");

		registerReceiver(textChangeReceiver, intentFilter);
	}

	private void unregisterTextReceiver() {
		try {
			// A receiver that is not registered makes unregisterReceiver throw; the exception is
			// ignored so super.onDestroy still runs.
			unregisterReceiver(textChangeReceiver);
		} catch (Exception e) {
		}
	}

	private void goToStep3() {
		Intent intent = new Intent(this, LoginPassFindStep3Activity.class);
		intent.putExtra("mobile", mobile);
		intent.putExtra("verifyCode", verifyCode);
		
		startActivity(intent);
		
		finish();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean consume;

		// Only the first ACTION_DOWN of the back key (repeat count 0) is intercepted, so holding
		// the key opens step 3 once; every other event goes to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			goToStep3();
			consume = true;
		} else {
			consume = super.dispatchKeyEvent(event);
		}

		return consume;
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
	    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;  
	    // OR sets only the translucent-status bit, and AND with its complement clears only that
	    // bit.
	    if (on) {  
	        winParams.flags |= bits;  
	    } else {  
	        winParams.flags &= ~bits;  
	    }  
	    win.setAttributes(winParams);  
	}
}
