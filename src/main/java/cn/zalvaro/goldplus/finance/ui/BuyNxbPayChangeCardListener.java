/*
 * Dialog button that opens MeBankAddActivity to add a bank card, forwarding three values held on
 * the pay activity, and then dismisses the dialog.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zalvaro.goldplus.me.ui.MeBankAddActivity;

class BuyNxbPayChangeCardListener implements DialogInterface.OnClickListener {

    final FinanceBuyNxbPayActivity activity;

    BuyNxbPayChangeCardListener(FinanceBuyNxbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        Intent i = new Intent(activity, MeBankAddActivity.class);
        // The extras come from lockedPrice, lockedType and lockedExtra under the keys
        // changeCardFlag, name and idCardNo. The receiving screen sees only these three keys.
        i.putExtra("changeCardFlag", activity.lockedPrice);
        i.putExtra("name", activity.lockedType);
        i.putExtra("idCardNo", activity.lockedExtra);
        activity.startActivity(i);
        v.dismiss();
    }
}
