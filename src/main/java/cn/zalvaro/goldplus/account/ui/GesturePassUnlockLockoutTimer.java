/*
 * Countdown shown while gesture unlock is locked out: each tick shows the remaining seconds in
 * red, and finishing re-enables the pattern view and resets the error count.
 */
package cn.zalvaro.goldplus.account.ui;

import android.graphics.Color;
import android.os.CountDownTimer;

class GesturePassUnlockLockoutTimer extends CountDownTimer {

	final GesturePassUnlockLockoutRunnable task;

	GesturePassUnlockLockoutTimer(GesturePassUnlockLockoutRunnable task, long millisInFuture, long countDownInterval) {
		
		super(millisInFuture, countDownInterval);
		
		this.task = task;

	}

	
	@Override
	public void onFinish() {
		task.activity.lockPatternView.setEnabled(true);
		// Zeroing errorCount gives the user three fresh attempts after the wait.
		task.activity.errorCount = 0;

	}


	@Override
	public void onTick(long millisUntilFinished) {

		// Example: the first tick at about 30001 ms left gives 30 − 1 = 29 seconds. Once the value
		// drops to 0, the white prompt replaces the countdown.
		int digit = (int) (millisUntilFinished / 1000) - 1;
		if (digit > 0) {
			task.activity.showError(digit + " 秒后重试", Color.RED);
		} else {
			task.activity.showError("请输入手势密码", Color.WHITE);
		}

	}

}
