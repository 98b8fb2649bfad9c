package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the trade-result dialog. It only dismisses the dialog.
 */
class BuyNxbPayCancelClickListener implements DialogInterface.OnClickListener {

    final FinanceBuyNxbPayActivity activity;

    BuyNxbPayCancelClickListener(FinanceBuyNxbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}
