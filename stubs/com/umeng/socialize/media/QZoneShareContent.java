/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public class QZoneShareContent extends BaseShareContent {

	@Override
	public p platform() {
		return p.QZONE;
	}
}
