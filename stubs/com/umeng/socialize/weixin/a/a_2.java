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
	final Context context;
	private boolean toCircle;

	public a_2(Context context, String appId, String appSecret) {
		super(appId, appSecret);
		this.context = context;
	}

	/** setToCircle */
	public a_2 d(boolean toCircle) {
		this.toCircle = toCircle;
		return this;
	}

	@Override
	public p platform() {
		return toCircle ? p.WEIXIN_CIRCLE : p.WEIXIN;
	}

	@Override
	public int requestCode() {
		return toCircle ? 5661 : 5660;
	}
}
