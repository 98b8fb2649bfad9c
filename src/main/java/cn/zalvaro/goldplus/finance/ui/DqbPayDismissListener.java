/*
 * Dialog button handler that only dismisses the dialog it was clicked in and changes no state on
 * FinanceBuyHqbPayActivity.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

class DqbPayDismissListener implements android.content.DialogInterface.OnClickListener {
    final FinanceBuyHqbPayActivity activity;

    DqbPayDismissListener(FinanceBuyHqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
