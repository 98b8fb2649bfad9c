/*
 * Drives the two-entry flow for setting a new gesture on GesturePassUpdateActivity. The first
 * pattern of four or more cells is copied into activity.pattern, and a matching second entry ends
 * the flow through onUpdateSuccess. Short or mismatched entries update hintText and schedule a
 * delayed clear. Starting or clearing a pattern cancels a pending clearRunnable so it cannot wipe
 * a stroke in progress.
 */
package cn.zalvaro.goldplus.account.ui;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.diy.lockpattern.LockPatternView;

import java.util.ArrayList;
import java.util.List;

class GesturePassUpdatePatternListener implements LockPatternView.OnPatternListener {

	final GesturePassUpdateActivity activity;

	GesturePassUpdatePatternListener(GesturePassUpdateActivity outerThis) {

		activity = outerThis;

	}

	@Override
	public void onPatternStart() {
		activity.lockPatternView.removeCallbacks(activity.clearRunnable);
		showLiftFingerHint();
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
		if (list.size() < 4) {

			activity.hintText.setText("最少连接4个点,请重新输入");
			activity.clearPatternDelayed();
		} else {

			if (activity.pattern == null) {
				// Copied so the stored first entry does not depend on the list instance the view
				// passed.
				activity.pattern = new ArrayList<LockPatternView.Cell>(list);
				activity.hintText.setText("请再次输入手势密码");
				activity.clearPatternDelayed();
			} else {
				// 验证密码是否一致
				if (activity.pattern.equals(list)) {

					activity.showToast("密码设置成功");
					activity.onUpdateSuccess();
				} else {

					activity.hintText.setText("两次手势密码不一致");
					// The red color is set only here; showLiftFingerHint changes the text alone,
					// so the color stays as it was.
					activity.hintText.setTextColor(activity.getResources().getColor(R.color.red));

					activity.clearPatternDelayed();

				}
			}

		}
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> list) {

	}

	private void showLiftFingerHint() {
		activity.hintText.setText("完成后松开手指");
	}

}
