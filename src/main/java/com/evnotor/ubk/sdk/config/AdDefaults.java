/*
 * Constant defaults for ad display; fields of an interface are implicitly public static final, so
 * callers read them as AdDefaults.NAME.
 */
package com.evnotor.ubk.sdk.config;

import com.evnotor.ubk.sdk.advert.AdDisplayMode;

/**
 * Defaults of the ad display: intervals in milliseconds, modes as the server config names them.
 */
public interface AdDefaults {
    /** Least time between two notification ads: 4 hours. */
    long PUSH_INTERVAL = 4 * 60 * 60 * 1000L;
    /** How long a fetched ad list counts as fresh: 30 minutes. */
    long CACHE_DURATION = 30 * 60 * 1000L;
    /** Not 0, so a cached ad shows at once and an expired list is fetched behind it. */
    int DISPLAY_MODE = AdDisplayMode.MODE_SINGLE;
    int DEFAULT_AD_SCHEDULE_MODE = 0;
    int DEFAULT_AD_GET_APP_TIMES = 1;
    int DEFAULT_WALL_SHOW_TYPE = 1;
}
