/*
 * Dialog cancel callback for a DqFrag: onCancel dismisses the dialog, then has the application
 * cancel its pending requests under DqFrag.TAG.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class DqCancelListener implements DialogInterface.OnCancelListener {

    final DqFrag fragment;

    DqCancelListener(DqFrag dqFrag) {
        fragment = dqFrag;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // Cancelling the dialog also drops every queued request tagged DqFrag.TAG.
        MyApplication.getInstance().cancelPendingRequests(DqFrag.TAG);
    }
}
