/*
 * Dismisses a cancelled dialog, then calls the application's cancelPendingRequests with
 * NxFragTwo.TAG so the fragment's outstanding requests are dropped along with it.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class NxCancelListener implements DialogInterface.OnCancelListener {
    final NxFragTwo fragment;

    NxCancelListener(NxFragTwo fragTwo) {
        fragment = fragTwo;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        MyApplication.getInstance().cancelPendingRequests(NxFragTwo.TAG);
    }
}
