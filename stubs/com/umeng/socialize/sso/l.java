/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.p;

/** The QQ handler. */
public class l extends v {
	final Activity activity;

	public l(Activity activity, String appId, String appKey) {
		super(appId, appKey);
		this.activity = activity;
	}

	@Override
	public p platform() {
		return p.QQ;
	}

	@Override
	public int requestCode() {
		return 5658;
	}
}
