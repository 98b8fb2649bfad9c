/*
 * Dialog cancel callback for an HqFrag: onCancel dismisses the dialog, then has the application
 * cancel its pending requests under HqFrag.logTag.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class HqCancelListener implements DialogInterface.OnCancelListener {

    final HqFrag fragment;

    HqCancelListener(HqFrag hqFrag) {
        fragment = hqFrag;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // Cancelling the dialog also drops every queued request tagged HqFrag.logTag.
        MyApplication.getInstance().cancelPendingRequests(HqFrag.logTag);
    }
}
