/*
 * Begins the unlock lockout: it clears and disables the pattern view, then creates and starts a
 * countdown that is stored on the activity. The GesturePassUnlockLockoutTimer below re-enables
 * input when it ends.
 */
package cn.zalvaro.goldplus.account.ui;

class GesturePassUnlockLockoutRunnable implements Runnable {

	final GesturePassUnlockActivity activity;

	GesturePassUnlockLockoutRunnable(GesturePassUnlockActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();
		activity.lockPatternView.setEnabled(false);

		// Runs about 30 seconds with a tick every second.
		activity.countDownTimer = new GesturePassUnlockLockoutTimer(this, 30001, 1000);
		activity.countDownTimer.start();

	}

}
