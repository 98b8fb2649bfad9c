/*
 * Dialog button handler that dismisses the dialog whichever button was pressed; the which argument
 * is not consulted.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

class NxConfirmClickListener implements DialogInterface.OnClickListener {
    final NxFragTwo fragment;
    NxConfirmClickListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
