/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.v;

import java.util.ArrayList;
import java.util.List;

/** The SSO handlers added to the SDK; one config for the whole app. */
public class SocializeConfig {
	static final SocializeConfig CONFIG = new SocializeConfig();
	private final List<v> handlers = new ArrayList<v>();

	public static SocializeConfig get() {
		return CONFIG;
	}

	/** Adds (or replaces) the handler of its platform (setSsoHandler). */
	public synchronized void a(v handler) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).platform() == handler.platform()) {
				handlers.set(i, handler);
				return;
			}
		}
		handlers.add(handler);
	}

	/** The handler that answers the request code, or null (getSsoHandler). */
	public synchronized v a(int requestCode) {
		for (v handler : handlers) {
			if (handler.requestCode() == requestCode) {
				return handler;
			}
		}
		return null;
	}

	/** The handler of the platform, or null. */
	public synchronized v handler(p platform) {
		for (v handler : handlers) {
			if (handler.platform() == platform) {
				return handler;
			}
		}
		return null;
	}
}
