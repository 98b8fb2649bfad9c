/*
 * Locks the verification-code button of RegisterStep1Activity: it disables the button, sets
 * pending, and starts a RegisterStep1Countdown kept on the activity.
 */
package cn.zalvaro.goldplus.account.ui;

class RegisterStep1CountdownStarter implements Runnable {

	final RegisterStep1Activity activity;

	RegisterStep1CountdownStarter(RegisterStep1Activity outerThis) {

		activity = outerThis;

	}

	@Override
	public void run() {
		activity.codeBtn.setEnabled(false);
		// pending keeps RegisterStep1TextChangeReceiver from re-enabling the button while the
		// countdown runs.
		activity.pending = true;
		//每隔一秒钟执行一次onTick(millisUntilFinished)方法，共约60秒
		activity.countDownTimer = new RegisterStep1Countdown(this, 60001, 1000);
		activity.countDownTimer.start();

	}
}
