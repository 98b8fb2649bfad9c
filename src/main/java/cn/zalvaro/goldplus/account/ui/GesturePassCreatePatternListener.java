/*
 * Drives the two-entry flow for creating a gesture password on GesturePassCreateActivity. The
 * first valid pattern is copied into activity.pattern and the second must equal it, which
 * completes setup through finishSetup. A short or mismatched pattern shows a hint and schedules a
 * delayed clear. Starting or clearing a pattern cancels any pending clearRunnable, so a scheduled
 * clear cannot wipe input in progress.
 */
package cn.zalvaro.goldplus.account.ui;

import android.view.View;

import com.mitatix.utils.diy.lockpattern.LockPatternView;

import java.util.ArrayList;
import java.util.List;

class GesturePassCreatePatternListener implements LockPatternView.OnPatternListener {

	final GesturePassCreateActivity activity;

	GesturePassCreatePatternListener(GesturePassCreateActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void onPatternStart() {
		activity.lockPatternView.removeCallbacks(activity.clearRunnable);
		showFinishHint();
	}

	@Override
	public void onPatternCleared() {

		activity.lockPatternView.removeCallbacks(activity.clearRunnable);

	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> list) {

		if(list == null){
			return;
		}
		// Patterns under four cells are rejected before anything is stored; for example a
		// three-cell stroke leaves activity.pattern unchanged.
		if (list.size() < 4) {
			activity.subText.setVisibility(View.VISIBLE);
			activity.subText.setText("最少连接4个点,请重新输入");
			activity.clearPatternDelayed();

		} else {
			// 第一次输入时保存手势，第二次输入时校验
			if (activity.pattern == null) {
				// The copy keeps the stored first entry independent of the list object the view
				// handed over.
				activity.pattern = new ArrayList<LockPatternView.Cell>(list);

				activity.rightButton.setVisibility(View.VISIBLE);
				activity.subText.setVisibility(View.INVISIBLE);
				activity.hintText.setText("请再次输入手势密码");
				activity.clearPatternDelayed();

			} else if (activity.pattern.equals(list)) {

				activity.showToast("密码设置成功");
				activity.finishSetup();
			} else {
				// On a mismatch the first entry is kept, so the user only repeats the confirmation
				// stroke.
				activity.subText.setVisibility(View.VISIBLE);
				activity.subText.setText("两次手势密码不一致");
				activity.clearPatternDelayed();
			}


		}
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> list) {

	}

	private void showFinishHint() {

		activity.subText.setVisibility(View.INVISIBLE);
		activity.hintText.setText("完成后松开手指");
	}

}
