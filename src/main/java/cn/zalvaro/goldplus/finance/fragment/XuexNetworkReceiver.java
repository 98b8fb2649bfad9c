/*
 * Broadcast receiver for XuexFrag that tells connectivity changes apart from the login-success and
 * logout broadcasts by intent action. On a connectivity change, it asks the system
 * ConnectivityManager for the Wi-Fi state and the mobile network state.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class XuexNetworkReceiver extends BroadcastReceiver{
	final XuexFrag xuexFrag;

	XuexNetworkReceiver(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State wifi = connManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState();
			if (NetworkInfo.State.CONNECTED == wifi) {
			}

			NetworkInfo mobileInfo = connManager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE);
			// getNetworkInfo returns null for a network type the device does not support. So the
			// mobile state is read only when its info is present.
			NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
			if (NetworkInfo.State.CONNECTED == mobile) {
			}

		} else if("com.mitatix.utils.broadcast.loginSuccess".equals(intent.getAction())){
		}else if("com.mitatix.utils.broadcast.loginOut".equals(intent.getAction())){
		}
	
	}
}
