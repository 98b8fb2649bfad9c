/*
 * Countdown driving the verification-code button on RegisterStep1Activity. Each tick writes the
 * remaining seconds into the button. Finishing re-enables the button, clears the pending flag and
 * restores its label.
 */
package cn.zalvaro.goldplus.account.ui;

import android.os.CountDownTimer;

class RegisterStep1Countdown extends CountDownTimer {

	final RegisterStep1CountdownStarter task;

	RegisterStep1Countdown(RegisterStep1CountdownStarter task, long millisInFuture, long countDownInterval) {
		
		super(millisInFuture, countDownInterval);
		
		this.task = task;

	}

	
	@Override
	public void onFinish() {
		task.activity.codeBtn.setEnabled(true);
		// Clearing pending lets the text-change receiver enable the button again.
		task.activity.pending = false;
        task.activity.codeBtn.setText("获取验证码");

	}


	@Override
	public void onTick(long millisUntilFinished) {

		// Integer division: 45200 ms left shows "(45秒)".
		task.activity.codeBtn.setText("(" + millisUntilFinished / 1000 + "秒)");

	}

}
