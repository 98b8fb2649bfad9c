/*
 * Dismiss button of a dialog opened from BuyCheckListener. A click only closes the dialog, and the
 * handler stored in the field named activity is never read.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.DialogInterface;

class TransferShzBuyUpInnerDismissListener implements DialogInterface.OnClickListener {

    final TransferShzBuyUpActivity.BuyCheckListener activity;

    TransferShzBuyUpInnerDismissListener(TransferShzBuyUpActivity.BuyCheckListener owner) {
        activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
