/*
 * Checks each drawn pattern on the unlock screen against the stored gesture through
 * LockPatternUtils. A match shows the Correct mode, schedules a clear and calls onLoginSuccess. A
 * wrong pattern of four or more cells increments errorCount and reports the attempts left. The
 * third such error clears prefs, resets the stored gesture and clicks otherText. Shorter patterns
 * show a length hint without counting. After any wrong pattern, either the lockout or a 500 ms
 * clear is scheduled.
 */
package cn.zalvaro.goldplus.account.ui;

import android.graphics.Color;

import cn.zalvaro.goldplus.MyApplication;

import com.mitatix.utils.diy.lockpattern.LockPatternView;

import java.util.List;

class GesturePassUnlockPatternListener implements LockPatternView.OnPatternListener {

	final GesturePassUnlockActivity activity;

	GesturePassUnlockPatternListener(GesturePassUnlockActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void onPatternStart() {
		activity.lockPatternView.removeCallbacks(activity.clearErrorRunnable);
		clearPattern();
	}

	@Override
	public void onPatternCleared() {
		activity.lockPatternView.removeCallbacks(activity.clearErrorRunnable);

	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> list) {
		if(list == null){
			return;
		}

		if(MyApplication.getInstance().getLockPatternUtils().checkPattern(list)) {
			activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
			// The success pattern stays visible for 500 ms before clearErrorRunnable wipes it.
			activity.lockPatternView.postDelayed(activity.clearErrorRunnable, 500);
			activity.onLoginSuccess();
		}else{
			activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			// Only patterns of at least four cells count toward the three allowed errors.
			if (list.size() >= 4) {

				activity.errorCount++;
				// Example: the first counted error gives 3 − 1 = 2, so "还可以再输入2次" is shown. The
				// third gives 0, which triggers the reset path.
				int times = 3 - activity.errorCount;
				if (times >= 0) {


					if (times == 0) {
						activity.showToast("您已3次输错密码，请登录后重新设置手势密码");

						activity.prefs.clear();


						// 重置 account数据
						MyApplication.getInstance().getLockPatternUtils().reset();
                        // Simulating a click runs whatever handler otherText holds, reusing that
                        // route instead of duplicating it here.
                        activity.otherText.performClick();

					} else {
						activity.showError("密码错误，还可以再输入" + times + "次", Color.RED);
					}


				}

			} else {
				activity.showError("输入长度不够，请重试", Color.RED);
			}

			// Give the user a fixed amount of tries before she has to wait.
			if (activity.errorCount >= 3) {
				// With three or more errors, the lockout runnable is posted through the activity's
				// handler instead of the normal clear, so input is disabled half a second later.
				activity.handler.postDelayed(activity.lockoutRunnable, 500);
			} else {
				activity.lockPatternView.postDelayed(activity.clearErrorRunnable, 500);
			}
		}


	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> list) {

	}

	private void clearPattern() {
	}

}
