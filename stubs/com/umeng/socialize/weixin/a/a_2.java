/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.sso.v;

/** The WeChat handler (UMWXHandler): for chats, or for the moments circle after d(true). */
public class a_2 extends v {

	public a_2(Context context, String appId, String appSecret) {
		super(p.WEIXIN, 5660);
	}

	/** setToCircle */
	public a_2 d(boolean toCircle) {
		platform = toCircle ? p.WEIXIN_CIRCLE : p.WEIXIN;
		requestCode = toCircle ? 5661 : 5660;
		return this;
	}
}
