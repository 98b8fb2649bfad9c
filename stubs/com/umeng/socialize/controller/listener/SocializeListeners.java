/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.ay;
import com.umeng.socialize.bean.p;

public class SocializeListeners {

	/** Told when a share starts and when it ended, with its status code (200: shared). */
	public interface SnsPostListener {
		void onStart();

		void onComplete(p platform, int eCode, ay entity);
	}
}
