package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the pay dialog. It only dismisses the dialog.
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
