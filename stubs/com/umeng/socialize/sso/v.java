/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.p;

/** A platform's single-sign-on handler (UMSsoHandler). */
public abstract class v {
	public final String appId;
	public final String appKey;
	/** Whether the last authorization that came back through the host activity succeeded. */
	public boolean authorized;

	protected v(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public abstract p platform();

	/** The request code under which the platform's authorization activity answers. */
	public abstract int requestCode();

	/** Adds this handler to the SDK (addToSocialSDK). */
	public void i() {
		SocializeConfig.get().a(this);
	}

	/** The authorization result that came back to the host activity (authorizeCallBack). */
	public void a(int requestCode, int resultCode, Intent data) {
		if (requestCode == requestCode()) {
			authorized = resultCode == Activity.RESULT_OK;
		}
	}
}
