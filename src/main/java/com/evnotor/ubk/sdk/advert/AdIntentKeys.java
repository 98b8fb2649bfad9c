/*
 * Intent extra keys under which the request and the ad item are put into the intents that start ad
 * activities.
 */
package com.evnotor.ubk.sdk.advert;

public interface AdIntentKeys {
    String AD_REQ_KEY = "AdReq";
    String AD_INFO_KEY = "AdInfo";
}
