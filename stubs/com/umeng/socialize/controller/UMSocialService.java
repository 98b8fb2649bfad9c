/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.ay;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The share service of one descriptor: keeps each platform's content and records what was shared. */
public class UMSocialService {
	/** Status code of a share that was made. */
	public static final int SHARED = 200;
	/** Status code of a share to a platform with no handler added or no content set. */
	public static final int NOT_CONFIGURED = -101;

	public final String descriptor;
	private final Map<p, BaseShareContent> contents = new EnumMap<p, BaseShareContent>(p.class);
	/** What was shared, in order. */
	public final List<BaseShareContent> shared = new ArrayList<BaseShareContent>();

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	/** getConfig */
	public SocializeConfig c() {
		return SocializeConfig.get();
	}

	/** setShareMedia: the content shared to its platform from now on. */
	public synchronized void a(UMediaObject media) {
		if (media instanceof BaseShareContent) {
			BaseShareContent content = (BaseShareContent) media;
			contents.put(content.platform(), content);
		}
	}

	/** postShare: shares the platform's content, when its handler was added, and tells the listener. */
	public void a(Context context, p platform, SocializeListeners.SnsPostListener listener) {
		if (listener != null) {
			listener.onStart();
		}
		int code = NOT_CONFIGURED;
		synchronized (this) {
			BaseShareContent content = contents.get(platform);
			if (content != null && c().handler(platform) != null) {
				shared.add(content);
				code = SHARED;
			}
		}
		if (listener != null) {
			listener.onComplete(platform, code, new ay(descriptor));
		}
	}
}
