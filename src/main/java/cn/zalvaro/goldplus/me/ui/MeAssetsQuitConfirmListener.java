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
		// The balances are asked for again once the quit has answered (MeAssetsQuitResponseListener).
		activity.net.productQuit(activity.accountListener, activity.detailErrorListener);
	}

}
