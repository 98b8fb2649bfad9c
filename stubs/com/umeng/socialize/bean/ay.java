/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.bean;

/** The entity a share was posted for (SocializeEntity): the service's descriptor. */
public class ay {
	public final String descriptor;

	public ay(String descriptor) {
		this.descriptor = descriptor;
	}
}
