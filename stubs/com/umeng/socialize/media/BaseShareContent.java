/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

/** What is shared to one platform: title, text, link and image. */
public abstract class BaseShareContent extends UMediaObject {
	public String title;
	public String content;
	public String targetUrl;
	public UMediaObject image;

	public abstract p platform();

	/** setTitle */
	public void a(String title) {
		this.title = title;
	}

	/** setShareContent */
	public void d(String content) {
		this.content = content;
	}

	/** setTargetUrl */
	public void b(String url) {
		this.targetUrl = url;
	}

	/** setShareImage */
	public void a(UMediaObject image) {
		this.image = image;
	}
}
