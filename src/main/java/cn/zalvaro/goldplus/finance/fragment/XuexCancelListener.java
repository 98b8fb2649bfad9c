/*
 * Cancel handler for the XuexFrag loading dialog. It dismisses the dialog and cancels pending
 * application requests tagged with the fragment's LOG_TAG.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class XuexCancelListener implements DialogInterface.OnCancelListener {
	final XuexFrag xuexFrag;

	XuexCancelListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		MyApplication.getInstance().cancelPendingRequests(this.xuexFrag.LOG_TAG);
	}
}
