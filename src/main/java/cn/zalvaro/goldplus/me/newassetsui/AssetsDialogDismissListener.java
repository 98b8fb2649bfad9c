/*
 * Dialog button click handler that dismisses the dialog the click came from, whichever button was
 * pressed.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.DialogInterface;

class AssetsDialogDismissListener implements DialogInterface.OnClickListener {

    final NewMeAssetsActivity activity;

    AssetsDialogDismissListener(NewMeAssetsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
