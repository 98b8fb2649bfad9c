/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.p;

/** The QQ handler. */
public class l extends v {

	public l(Activity activity, String appId, String appKey) {
		super(p.QQ, 5658);
	}
}
