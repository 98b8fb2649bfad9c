/*
 * Dialog button handler that dismisses the dialog, sets remark to "0" and then calls
 * submitPurchase, so the flag is in place when the purchase request is built.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

class HqbPayRetryClickListener implements android.content.DialogInterface.OnClickListener {
    final FinanceBuyHqbPayActivity activity;

    HqbPayRetryClickListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.remark = "0";

        activity.submitPurchase();
    }
}
