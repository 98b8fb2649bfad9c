/*
 * Dialog button handler that dismisses the dialog, sets extraParam to "0" and then calls
 * submitOrder, so the flag is already in place when the order request is built.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

class DqbPayRetryClickListener implements android.content.DialogInterface.OnClickListener {
    final FinanceBuyDqbPayActivity activity;

    DqbPayRetryClickListener(FinanceBuyDqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.extraParam = "0";

        activity.submitOrder();
    }
}
