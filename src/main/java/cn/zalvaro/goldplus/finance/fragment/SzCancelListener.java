/*
 * Cancel handler for the SzFrag loading dialog. It dismisses the dialog and then asks the
 * application to cancel pending requests tagged with the fragment's TAG.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class SzCancelListener implements DialogInterface.OnCancelListener {
	final SzFrag szFrag;

	SzCancelListener(SzFrag szFrag) {
		this.szFrag = szFrag;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        MyApplication application = MyApplication.getInstance();
        application.cancelPendingRequests(szFrag.TAG);
	}
}
