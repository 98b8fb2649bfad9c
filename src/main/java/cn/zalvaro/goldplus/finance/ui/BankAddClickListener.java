/*
 * Dialog button handler that opens MeBankAddActivity from FinanceBuyDqbPayActivity, hands over
 * three values stored on that activity, and then closes the dialog.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zalvaro.goldplus.me.ui.MeBankAddActivity;

class BankAddClickListener implements android.content.DialogInterface.OnClickListener {
    final FinanceBuyDqbPayActivity activity;

    BankAddClickListener(FinanceBuyDqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The extra keys match the reply fields that DqbPayOrderListener read into payNo, payType
        // and payCode, so the values go back under their server names.
        activity.startActivity(new Intent(activity, MeBankAddActivity.class)
                .putExtra("changeCardFlag", activity.payNo)
                .putExtra("name", activity.payType)
                .putExtra("idCardNo", activity.payCode));
        dialog.dismiss();
    }
}
