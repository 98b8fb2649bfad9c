/*
 * Dialog button handler for the assets screen; a click closes the dialog and takes no further
 * action.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.DialogInterface;

class MeAssetsCancelDialogListener implements DialogInterface.OnClickListener{
	private final MeAssetsActivity activity;
	MeAssetsCancelDialogListener(MeAssetsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
