/*
 * Reacts to broadcasts on the transfer main screen. Login-success and logout broadcasts re-check
 * loginHelper and switch between the transferred-records layout and the login prompt. A
 * connectivity change reads the Wi-Fi and mobile network states from ConnectivityManager.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

class TransferMainLoginReceiver extends BroadcastReceiver {

	final TransferMainActivity activity;

	TransferMainLoginReceiver(final TransferMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Actions are compared in order, and only the first matching branch runs.
		if (intent.getAction().equals(
				"com.unicom.wopay.utils.broadcast.TransferMainActivity")) {

		} else if (android.net.ConnectivityManager.CONNECTIVITY_ACTION
				.equals(intent.getAction())) {
			// 网络状态改变
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo.State wifi = manager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState();
			if (NetworkInfo.State.CONNECTED == wifi) {
			}

			NetworkInfo gprsInfo = manager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE);
			// getNetworkInfo returns null for a network type the device does not support, so the
			// mobile info is checked before its state is read, leaving gprs null in that case.
			NetworkInfo.State gprs = gprsInfo == null ? null : gprsInfo.getState();
			if (NetworkInfo.State.CONNECTED == gprs) {
			}

		} else if ("com.mitatix.utils.broadcast.loginSuccess".equals(intent
				.getAction())) {// 登录成功
			// Both login branches decide visibility from loginHelper.isLoggedIn() rather than from
			// the action, so either broadcast produces the same layout that
			// TransferMainDataListener sets.
			if (activity.loginHelper.isLoggedIn()) {
				activity.transferredLayout.setVisibility(View.VISIBLE);
				activity.loginText.setVisibility(View.GONE);
			} else {
				activity.transferredLayout.setVisibility(View.GONE);
				activity.loginText.setVisibility(View.VISIBLE);
				activity.loginText.setText("未登录，点此登录后查看");
			}
		} else if ("com.mitatix.utils.broadcast.loginOut".equals(intent
				.getAction())) {// 登出
			if (activity.loginHelper.isLoggedIn()) {
				activity.transferredLayout.setVisibility(View.VISIBLE);
				activity.loginText.setVisibility(View.GONE);
			} else {
				activity.transferredLayout.setVisibility(View.GONE);
				activity.loginText.setVisibility(View.VISIBLE);
				activity.loginText.setText("未登录，点此登录后查看");
			}
		}
	}
}
