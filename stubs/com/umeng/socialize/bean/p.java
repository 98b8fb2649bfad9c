/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.bean;

/** The share platforms (SHARE_MEDIA). */
public enum p {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
