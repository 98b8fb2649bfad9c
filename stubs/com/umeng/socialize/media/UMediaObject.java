/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize, under the obfuscated names the app calls),
 * which cannot be had here: no share is sent anywhere; a share is recorded in its UMSocialService.
 */
package com.umeng.socialize.media;

/** Something that can be shared: an image or a platform's share content. */
public abstract class UMediaObject {
}
