/*
 * Runnable posted by GesturePassUnlockActivity to wipe the drawn pattern. Unlike the create and
 * update resets, it does not touch input enabling.
 */
package cn.zalvaro.goldplus.account.ui;

class GesturePassUnlockResetRunnable implements Runnable {

	final GesturePassUnlockActivity activity;

	GesturePassUnlockResetRunnable(GesturePassUnlockActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();

	}

}
