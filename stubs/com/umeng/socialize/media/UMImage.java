/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a bitmap or the address of one. */
public class UMImage extends UMediaObject {
	public final Bitmap bitmap;
	public final String url;

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
		this.url = null;
	}

	public UMImage(Context context, String url) {
		this.bitmap = null;
		this.url = url;
	}
}
