/*
 * Dialog cancel callback for a CyFrag: onCancel dismisses the dialog, then has the application
 * cancel its pending requests under CyFrag.TAG.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class CyCancelListener implements DialogInterface.OnCancelListener {

    final CyFrag fragment;

    CyCancelListener(CyFrag cyFrag) {
        fragment = cyFrag;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog also drops every queued request tagged CyFrag.TAG.
        dialogInterface.dismiss();
        MyApplication.getInstance().cancelPendingRequests(CyFrag.TAG);
    }
}
