/*
 * Reacts to the payment-type radio group. Choosing WeChat sets the coming-soon flag, checks the
 * bank-card button again and shows a notice. Choosing bank card clears the flag.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.widget.RadioGroup;

import cn.zalvaro.goldplus.R;

class PayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final FinanceBuyDqbPayActivity activity;

	PayTypeCheckedListener(FinanceBuyDqbPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_buy_dqb_pay_wechat:
			activity.wechatPayComingSoon = true;
			activity.bankCardRadio.setChecked(true);
			activity.showToast("即将推出微信支付，敬请期待!");
			break;
		case R.id.rb_buy_dqb_pay_bank_card:
			activity.wechatPayComingSoon = false;
			break;
		}
	}
}
