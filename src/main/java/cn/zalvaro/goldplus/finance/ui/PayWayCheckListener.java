/*
 * Tracks the chosen payment method in hasWeChatPay. Picking WeChat sets the flag, then checks the
 * bank button. That makes the group call this listener again with the bank id, which clears the
 * flag, so bank payment stays selected while the toast announces WeChat.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.widget.RadioGroup;

import cn.zalvaro.goldplus.R;

// 支付方式选择回调
class PayWayCheckListener implements RadioGroup.OnCheckedChangeListener {
	final FinanceBuyNxbPayActivity activity;

	PayWayCheckListener(FinanceBuyNxbPayActivity nxbActivity) {
		this.activity=nxbActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.payWayWechat: {
			activity.hasWeChatPay = true;
			activity.payWayBank.setChecked(true);
			activity.showToast("即将推出微信支付，敬请期待");
			break;
		}
		case R.id.payWayBank:
			activity.hasWeChatPay = false;
			break;
		}
	}
}
