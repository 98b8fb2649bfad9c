/*
 * Dialog button handler that dismisses the dialog on any button, behaving the same as
 * NxConfirmClickListener.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

class NxDismissClickListener implements DialogInterface.OnClickListener {
    final NxFragTwo fragment;
    NxDismissClickListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
