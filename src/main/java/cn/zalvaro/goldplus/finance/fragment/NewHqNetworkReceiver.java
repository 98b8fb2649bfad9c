/*
 * Reacts to each broadcast by checking whether Wi-Fi or mobile data is connected. Offline disables
 * the fragment's buy button. Online re-requests rates and enables the button only if the
 * fragment's resumed flag is set, which NewHqResponseListener sets true only on a successful
 * result.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NewHqNetworkReceiver extends BroadcastReceiver {
	final NewHqFrag fragment;

	NewHqNetworkReceiver(NewHqFrag newHqFrag) {
		this.fragment = newHqFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// devices without wifi or mobile radio return no info for that type
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A missing info object gives a null state, which never equals CONNECTED, so that radio
		// counts as offline.
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
		// Either Wi-Fi or mobile connected counts as online.
		boolean bool = NetworkInfo.State.CONNECTED == wifi;
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		if (NetworkInfo.State.CONNECTED == mobile) {
			bool = true;
		}

		if (!bool) {
			this.fragment.buyButton.setEnabled(false);
		} else {
			this.fragment.requestRates();
			this.fragment.buyButton.setEnabled(this.fragment.resumed);
		}
	}
}
