/*
 * Button handler for a dialog on the transfer buy screen. It only dismisses the dialog and never
 * reads the activity it holds.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.DialogInterface;

class TransferShzBuyUpDismissDialogListener implements DialogInterface.OnClickListener {

    final TransferShzBuyUpActivity activity;

    TransferShzBuyUpDismissDialogListener(TransferShzBuyUpActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
