/*
 * Dialog button handler that only dismisses the dialog. The stored XuexFrag reference is never
 * read.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

class XuexDismissClickListener implements DialogInterface.OnClickListener {
	final XuexFrag xuexFrag;

	XuexDismissClickListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
