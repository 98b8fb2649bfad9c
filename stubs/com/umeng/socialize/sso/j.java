/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.p;

/** The Sina Weibo handler. */
public class j extends v {

	public j() {
		super(p.SINA, 5659);
	}
}
