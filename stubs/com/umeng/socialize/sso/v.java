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
	protected p platform;
	/** The request code under which the platform's authorization activity answers. */
	protected int requestCode;
	/** Whether the last authorization that came back through the host activity succeeded. */
	public boolean authorized;

	protected v(p platform, int requestCode) {
		this.platform = platform;
		this.requestCode = requestCode;
	}

	public p platform() {
		return platform;
	}

	public int requestCode() {
		return requestCode;
	}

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
