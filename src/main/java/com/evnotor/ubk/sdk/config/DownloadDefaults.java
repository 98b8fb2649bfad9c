package com.evnotor.ubk.sdk.config;

/**
 * Defaults of the download part of the server config.
 */
public interface DownloadDefaults {
    /** Seconds between download heart beats. */
    int DEFAULT_DOWN_HB_TIME = 60;
    /** 1: an apk is deleted once its app is installed. */
    int DEFAULT_DOWN_IMME_DEL_IF_INSTALLED = 1;
}
