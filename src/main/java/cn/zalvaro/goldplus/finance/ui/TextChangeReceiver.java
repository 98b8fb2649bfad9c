/*
 * Reacts to the amount-field change broadcast on the purchase screen, resetting both amounts or
 * recomputing them depending on remainingAmount.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// textChange--广播：金额文本框变化时刷新UI
 class TextChangeReceiver extends BroadcastReceiver {
	final FinanceBuyNxbActivityActivity activity;

	TextChangeReceiver(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity=nxbActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.mitatix.utils.broadcast.textChange")) {
			// 当剩余可购小于0，且输入为非0时("0"为初始值），清零
			if (activity.remainingAmount < 0
					&& !"0".equals(activity.bjBuyEdit.getText()
							.toString())) {
				// With remainingAmount negative, e.g. -5, and bj holding "100", both fields become
				// "0". If bj already reads "0", nothing happens.
				activity.bjBuyEdit.setText("0");
				activity.jkBuyEdit.setText("0");
			} else if (activity.remainingAmount >= 0) {
				// A remainingAmount of 0 or more only recomputes the amounts.
				activity.refreshAmounts();// 刷新
			}
		}
	}
}
