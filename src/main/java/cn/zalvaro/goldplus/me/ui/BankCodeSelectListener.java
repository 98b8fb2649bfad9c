/*
 * Receives the bank picked in BankCodePopup and stores it on MeBankAddActivity. It shows the
 * bank's name on the bind button and enables submit once the card number and a chosen region are
 * also present.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.me.bean.MeBankCode;
import cn.zalvaro.goldplus.me.ui.bankcode.BankCodePopup;

class BankCodeSelectListener implements BankCodePopup.OnBankCodeSelectedListener {
    final MeBankAddActivity activity;

    BankCodeSelectListener(MeBankAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBankCodeSelected(MeBankCode bankCode) {
        activity.selectedBankCode = bankCode;
        activity.bindBankButton.setText(activity.selectedBankCode.getName());
        // The region counts only if it is non-empty and not the prompt text. This listener only
        // switches submit on and never turns it off.
        boolean isSetEnableEnabled = !TextUtils.isEmpty(activity.bankCardEdit.getText().toString())
                && !TextUtils.isEmpty(activity.city)
                && !TextUtils.equals(activity.city, "请选择开户地区");
        if (isSetEnableEnabled) {
            activity.submitButton.setEnabled(true);
        }
    }
}
