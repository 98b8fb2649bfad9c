/*
 * Shows whether the gesture lock is on and lets the user switch it or change the pattern. The
 * switch button does not toggle directly: it opens a RegisterDialog, and the change arrives later
 * as a passVerify broadcast for GesturePassVerifyReceiver. That receiver is registered at the end
 * of onCreate and unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.diy.dialogs.RegisterDialog;

/**
 * 手势密码管理: the gesture password is turned on or off after the SMS check of RegisterDialog, whose
 * passVerify broadcast GesturePassVerifyReceiver takes; a link leads to changing the gesture.
 */
public class AccountGestureManagerActivity extends BaseActivity {

	Button leftBtn, rightBtn;
	TextView titleTv, updateGesturePassTv;

	/**
	 * Created together with the activity, so the same instance is registered and later
	 * unregistered.
	 */
	BroadcastReceiver passVerifyReceiver = new GesturePassVerifyReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.account_gesture_manager);
		super.onCreate(savedInstanceState);

		leftBtn = (Button) findViewById(R.id.leftBtn);
		titleTv = (TextView) findViewById(R.id.titleTv);
		rightBtn = (Button) findViewById(R.id.rightBtn);
		updateGesturePassTv = (TextView) findViewById(R.id.updateGesturePassTv);

		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		updateGesturePassTv.setOnClickListener(this);
		// Sets the switch label from the saved state before anything is pressed.
		showGestureState();

		IntentFilter filter = new IntentFilter();
		filter.addAction(MyBroadcast.passVerify);
		registerReceiver(passVerifyReceiver, filter);
	}

	/** The switch shows what a press does: turn the gesture off while it is on, else on. */
	final void showGestureState() {
		// Reads prefs on every call, so calling it again after a change refreshes the label.
		rightBtn.setText(prefs.isGestureEnabled().booleanValue() ? "关闭" : "开启");
	}

	@Override
	public void onClick(View v) {
		// A click is handled only when super.filterClick(v) returns true; otherwise the press is
		// ignored.
		if (super.filterClick(v)) {
			if (v.getId() == R.id.leftBtn) {
				finish();
			} else if (v.getId() == R.id.rightBtn) {
				new RegisterDialog(this, R.style.add_dialog, -1, Gravity.CENTER, 0.8, true).show();
			} else if (v.getId() == R.id.updateGesturePassTv) {
				startActivity(new Intent(this, GesturePassUpdateActivity.class));
			}
		}
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch lets onDestroy continue, so super.onDestroy still runs.
		try {
			unregisterReceiver(passVerifyReceiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
