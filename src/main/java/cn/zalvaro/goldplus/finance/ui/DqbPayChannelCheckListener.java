/*
 * Radio-group callback on FinanceBuyHqbPayActivity that records the chosen channel in
 * wechatPayComingSoon; the payment SDK start in DqbPayOrderListener reads this flag.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.widget.RadioGroup;

import cn.zalvaro.goldplus.R;

class DqbPayChannelCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FinanceBuyHqbPayActivity activity;

    DqbPayChannelCheckListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {
        switch (checkedId) {
            case R.id.rb_buy_dqb_pay_bank_card:
                activity.wechatPayComingSoon = false;
                break;

            case R.id.rb_buy_dqb_pay_wechat:
                // Choosing the WeChat option sets the flag, checks bankCardRadio again and shows a
                // fixed notice toast.
                activity.wechatPayComingSoon = true;
                activity.bankCardRadio.setChecked(true);
                activity.showToast("\u5373\u5c06\u63a8\u51fa\u5fae\u4fe1\u652f\u4ed8\uff0c\u656c\u8bf7\u671f\u5f85");
                break;
        }
    }
}
