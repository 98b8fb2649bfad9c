/*
 * Asks for an ID card number during password recovery. IdCardUtils.isValidIdCard checks the input
 * locally; if it passes, net.verifyIdCardNo sends it with the mobile, reporting to
 * PassFindStep3ResponseListener or PassFindStep3ErrorListener. The mobile and verifyCode arrive as
 * intent extras. The left button or the back key returns them unchanged to
 * LoginPassFindStep1Activity and finishes this screen. A text-change broadcast receiver lives from
 * onCreate to onDestroy.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;
import com.mitatix.utils.tools.IdCardUtils;

import org.json.JSONObject;

public class LoginPassFindStep3Activity extends BaseActivity {
	static final String logTag = LoginPassFindStep3Activity.class
			.getSimpleName();

	/**
	 * Read in bindViews; verifyCode is not part of the ID request and only passes through to step
	 * 1.
	 */
	String mobile, verifyCode;
	Button leftButton, nextButton;
	MyEditText identityInput;
	
	Response.Listener<JSONObject> identityListener = new PassFindStep3ResponseListener(this);
	Response.ErrorListener identityErrorListener = new PassFindStep3ErrorListener(this);
	
	BroadcastReceiver textChangeReceiver = new PassFindStep3Receiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_loginpass_find_step3);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTransparentStatus(true);
		}
		StatusBarHelper mSystemBarTintManager = new StatusBarHelper(this);
		mSystemBarTintManager.setStatusBarTintEnabled(true);
		mSystemBarTintManager.setNavigationBarTintEnabled(true);
		mSystemBarTintManager.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);

		this.bindViews();
		
		registerTextReceiver();
	}

	/**
	 * Reads the intent extras as well as binding views, so it must run after setContentView, as
	 * onCreate does.
	 */
	private void bindViews(){
		mobile = getIntent().getStringExtra("mobile");
		verifyCode = getIntent().getStringExtra("verifyCode");
		
		leftButton = (Button) findViewById(R.id.leftBtn);
		nextButton = (Button) findViewById(R.id.nextBtn);
		identityInput = (MyEditText)findViewById(R.id.identityEdit);
		
		nextButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(super.filterClick(v)){
			if(v.getId()==R.id.leftBtn){
				goToStep1();
			}else if(v.getId()==R.id.nextBtn){
				submitIdentity();
			}
		}
	}
	
	private void submitIdentity(){
		String input = identityInput.getText().toString();
		
		// Invalid input shows a toast and sends no request.
		if(!IdCardUtils.isValidIdCard(input)){
			showToast("请输入有效身份证号");
		}else{
			net.verifyIdCardNo(mobile, input, identityListener, identityErrorListener);
		}
	}
	
	private void registerTextReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.mitatix.utils.broadcast.textChange");

		registerReceiver(textChangeReceiver, intentFilter);
	}

	private void unregisterTextReceiver() {
		// A receiver that is not registered makes unregisterReceiver throw; the exception is
		// ignored so onDestroy completes.
		try {
			unregisterReceiver(textChangeReceiver);
		} catch (Exception e) {
		}
	}
	
	private void goToStep1() {
		Intent intent = new Intent(this, LoginPassFindStep1Activity.class);
		// Step 1 reads "mobile" but not "verifyCode"; with no "verified" extra it takes its
		// recovery path.
		intent.putExtra("mobile", mobile);
		intent.putExtra("verifyCode", verifyCode);
		
		startActivity(intent);
		
		finish();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean consume;

		// Only the first ACTION_DOWN of the back key is turned into goToStep1 and consumed;
		// repeats and other keys go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			goToStep1();
			consume = true;
		} else {
			consume = super.dispatchKeyEvent(event);
		}

		return consume;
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
