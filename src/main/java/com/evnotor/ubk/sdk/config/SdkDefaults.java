package com.evnotor.ubk.sdk.config;

/**
 * Defaults of the SDK switch and the ad server.
 */
public interface SdkDefaults {
    /** 1: the SDK serves requests; 0 drops them. */
    int DEFAULT_SDK_ON = 1;
    /** The ad server; the system property ubk.ad.api replaces it (see SdkConfig.getHost). */
    String DEFAULT_HOST = "http://ubk.example";
}
