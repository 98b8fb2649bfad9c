/*
 * Runnable posted by GesturePassUpdateActivity that clears the drawn pattern and re-enables input,
 * so the next entry can start.
 */
package cn.zalvaro.goldplus.account.ui;

class GesturePassUpdateResetRunnable implements Runnable {

	final GesturePassUpdateActivity activity;

	GesturePassUpdateResetRunnable(GesturePassUpdateActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();
		activity.lockPatternView.enableInput();
	}

}
