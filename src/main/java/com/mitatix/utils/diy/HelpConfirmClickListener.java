package com.mitatix.utils.diy;

import android.view.View;

class HelpConfirmClickListener implements View.OnClickListener {
    final HelpDialog helpDialog;

    HelpConfirmClickListener(HelpDialog helpDialog) {
        this.helpDialog = helpDialog;
    }

    @Override
    public void onClick(View v) {
        // Calls onConfirm on the listener given to setListener. It throws NullPointerException if
        // none was set.
        helpDialog.listener.onConfirm();
    }
}
