/*
 * Fallback values for the scheduler settings; interface fields are implicitly public static final.
 */
package com.evnotor.ubk.sdk.config;

/**
 * Defaults of the scheduler part of the server config (times in seconds unless named otherwise).
 */
public interface SchedulerDefaults {
    int DEFAULT_AD_CTX_HB_TIME = 300;
    /**
     * 60 seconds, the same minute that DEFAULT_SCHEDULER_REPORT_DELAY holds in milliseconds.
     */
    int DEFAULT_REPORT_DELAY = 60;
    int DEFAULT_REPORT_EVT_MODE = 0;
    int DEFAULT_SCHEDULER = 1;
    /**
     * 600 seconds, ten minutes.
     */
    int DEFAULT_SCHEDULER_HEART_BEAT = 600;
    /** Milliseconds. */
    long DEFAULT_SCHEDULER_REPORT_DELAY = 60 * 1000L;
}
