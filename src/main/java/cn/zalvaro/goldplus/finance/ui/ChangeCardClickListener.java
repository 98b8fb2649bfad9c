/*
 * Positive-button handler of the card dialog. It opens the bank-card binding screen with the pay
 * activity's orderType, channel and source under the keys "changeCardFlag", "name" and "idCardNo",
 * then dismisses the dialog.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zalvaro.goldplus.me.ui.MeBankAddActivity;

// 确定跳转到绑卡页面的回调
class ChangeCardClickListener implements DialogInterface.OnClickListener {
	final FinanceBuyHqbPayActivity activity;

	ChangeCardClickListener(FinanceBuyHqbPayActivity hqbActivity) {
		this.activity = hqbActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {// 绑卡页面
		Intent intent = new Intent(activity, MeBankAddActivity.class);
		intent.putExtra("changeCardFlag", activity.orderType); // 添加绑卡参数
		intent.putExtra("name", activity.channel);
		intent.putExtra("idCardNo", activity.source);
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
