package cn.zalvaro.goldplus.me.ui;

import android.content.DialogInterface;

class MeAssetsQuitConfirmListener  implements DialogInterface.OnClickListener{
	private final MeAssetsActivity activity;
	MeAssetsQuitConfirmListener(MeAssetsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// requestData is called right after the quit request is issued, not from its response
		// listener.
		activity.net.productQuit(activity.accountListener, activity.detailErrorListener);
		activity.requestData();
	}

}
