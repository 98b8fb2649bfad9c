/*
 * Enables the authentication submit button only while both the real-name and ID-card fields are
 * non-empty. The check runs again on each "com.mitatix.utils.broadcast.textChange" broadcast, and
 * other actions are ignored.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class MeAuthenticationTextChangeReceiver extends BroadcastReceiver{

	private final MeAuthenticationActivity activity;
	MeAuthenticationTextChangeReceiver(MeAuthenticationActivity activity){
		this.activity=activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.mitatix.utils.broadcast.textChange")) {
			if(!TextUtils.isEmpty(activity.realNameEdit.getText().toString())&&!TextUtils.isEmpty(activity.idCardEdit.getText().toString())){
				activity.submitButton.setEnabled(true);
			}else{
				activity.submitButton.setEnabled(false);
			}
		}
	}


}
