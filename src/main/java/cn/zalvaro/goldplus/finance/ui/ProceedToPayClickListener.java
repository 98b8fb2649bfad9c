package cn.zalvaro.goldplus.finance.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

// 跳转到支付页面的回调
class ProceedToPayClickListener implements DialogInterface.OnClickListener {
	final FinanceBuyNxbActivityActivity activity;
	private final int bjValue;
	private final int jkValue;
	private final boolean regularInvest;

	/**
	 * The bj and jk amounts and the regular-invest choice are captured when the dialog is built, not read from the edit fields
	 * at click time.
	 */
	ProceedToPayClickListener(FinanceBuyNxbActivityActivity nxbActivity,final int bjDialog,final int jkDialog,final boolean regularInvest) {
		this.activity=nxbActivity;
		this.bjValue=bjDialog;
		this.jkValue=jkDialog;
		this.regularInvest=regularInvest;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// queryAccount runs before leaving. The pay page receives product, the amounts,
		// prodTypeId, and upOrDown sent as biddingResult.
		activity.queryAccount();
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				"product", activity.product);
		bundle.putBoolean("isRegularInvest", regularInvest);
		bundle.putInt("bj", bjValue);
		bundle.putInt("jk", jkValue);
		bundle.putString("prodTypeId", activity.prodTypeId);
		bundle.putString("biddingResult", activity.upOrDown);
		Intent intent = new Intent(activity,
				FinanceBuyNxbPayActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
