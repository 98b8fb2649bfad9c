/*
 * Runnable posted by GesturePassCreateActivity to reset its pattern view: it clears the drawn
 * pattern and turns input back on for the next entry.
 */
package cn.zalvaro.goldplus.account.ui;

class GesturePassCreateResetRunnable implements Runnable {

	final GesturePassCreateActivity activity;

	GesturePassCreateResetRunnable(GesturePassCreateActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();
		activity.lockPatternView.enableInput();

	}

}
