/*
 * Changes the signed-in user's login password. The old and new passwords are checked locally, then
 * net.changePassword sends them with the mobile from prefs, reporting to
 * PassUpdateResponseListener or PassUpdateErrorListener. The help link starts
 * LoginPassFindStep1Activity instead, using the mobile stored in AccountInfo and "findPwd" as
 * verified, which sends that screen down its recovery path. The left button and the back key both
 * just finish the screen. A text-change broadcast receiver lives from onCreate to onDestroy.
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

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class LoginPassUpdateActivity extends BaseActivity {
	static final String logTag = LoginPassUpdateActivity.class.getSimpleName();

	private TextView tipView;

	TextView titleView;
	TextView errorTips, helpView;
	MyEditText oldPasswordInput, newPasswordInput;
	Button leftButton, rightButton, submitButton;

	/**
	 * Created in onCreate and used only by the help link to look up the mobile.
	 */
	private AccountInfo userInfo;

	Response.Listener<JSONObject> updateListener = new PassUpdateResponseListener(this);
	Response.ErrorListener updateErrorListener = new PassUpdateErrorListener(this);

	BroadcastReceiver textChangeReceiver = new PassUpdateReceiver(this);

	@Override
	public void onClick(View v) {
		if (super.filterClick(v)) {
			// Clears the previous message before every handled click, including the one that opens
			// step 1.
			showError("");

			if (v.getId() == R.id.leftBtn) {
				closePage();
			} else if (v.getId() == R.id.rightBtn) {
			} else if (v.getId() == R.id.submitBtn) {
				submitUpdate();
			} else if (v.getId() == R.id.helpTv) {

				String mobile = userInfo.getMobile();

				Intent intent = new Intent(this,
						LoginPassFindStep1Activity.class);
				// With CLEAR_TOP, if step 1 is already in the task, the activities above it are
				// closed; otherwise this screen, which is not finished, stays below step 1.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.putExtra("mobile", mobile);
				// Any value other than "verified" selects step 1's recovery branch. No password
				// extra is needed because only the "verified" branch reads it.
				intent.putExtra("verified", "findPwd");

				startActivity(intent);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_loginpass_update);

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

		oldPasswordInput = (MyEditText) findViewById(R.id.oldPasswordEdt);
		newPasswordInput = (MyEditText) findViewById(R.id.newPasswordEdt);

		errorTips = (TextView) findViewById(R.id.errorTipsTV);
		submitButton = (Button) findViewById(R.id.submitBtn);

		helpView = (TextView) this.findViewById(R.id.helpTv);
		helpView.setText(Html.fromHtml("<u>设置/忘记密码</u>"));

		userInfo = new AccountInfo(this);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		helpView.setOnClickListener(this);

		registerTextReceiver();
	}

	void showError(String error) {
		Logger.e(logTag, "error=" + error);

		errorTips.setText(error);
	}

	private void returnToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);

		finish();
	}

	private void submitUpdate() {
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();

		// Checks stop at the first failure: empty old password, empty new password, then a new
		// password under 6 characters. For example, a new "12345" fails while "123456" passes. The
		// old password is checked only for presence.
		if (TextUtils.isEmpty(oldPassword)) {
			showError("请输入6位数字旧密码");
		} else if (TextUtils.isEmpty(newPassword)) {
			showError("请输入6位数字新密码");
		} else if (newPassword.length() < 6) {
			showError("请输入6位数字新密码");
		} else {
			showLoadingDialog();
			// The mobile comes from the inherited prefs, not from userInfo as in the help link.
			net.changePassword(prefs.getMobile(), oldPassword,
					newPassword, updateListener, updateErrorListener);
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

	private void closePage() {
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean consume;

		// Intercepts only the first back-key press and finishes through closePage, consuming the
		// event; all other events go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			closePage();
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
		// OR sets only the translucent-status bit and AND with its complement clears only that
		// bit; setAttributes applies the change to the window.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
