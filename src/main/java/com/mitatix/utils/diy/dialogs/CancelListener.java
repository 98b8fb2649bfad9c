/*
 * Cancel handler for the RegisterDialog loading dialog: on cancel it dismisses the loading dialog
 * and drops every queued network request tagged with RegisterDialog.TAG.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class CancelListener implements DialogInterface.OnCancelListener {

	private final RegisterDialog dialog;

	CancelListener(RegisterDialog registerDialog) {
		dialog = registerDialog;
	}

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        MyApplication.getInstance().cancelPendingRequests(RegisterDialog.TAG);
    }
}
