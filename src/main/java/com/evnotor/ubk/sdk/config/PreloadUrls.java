/*
 * Path constants for the full-screen ad's images; AdView.refresh loads 1 to 6 in the order outer,
 * border, header, inner, plain and full background.
 */
package com.evnotor.ubk.sdk.config;

/**
 * The frame images of the ad views, fetched ahead when a list arrives. Paths on the ad server:
 * the image loader puts the host in front. AdView uses 1 to 6.
 */
public interface PreloadUrls {
    String PRELOAD_URL_1 = "/img/bg_outer.png";
    String PRELOAD_URL_2 = "/img/bg_border.png";
    String PRELOAD_URL_3 = "/img/bg_header.png";
    String PRELOAD_URL_4 = "/img/bg_inner.png";
    String PRELOAD_URL_5 = "/img/bg_plain.png";
    String PRELOAD_URL_6 = "/img/bg_screen.png";
    /**
     * 7 to 12 are not loaded by AdView's refresh.
     */
    String PRELOAD_URL_7 = "/img/btn_download.png";
    String PRELOAD_URL_8 = "/img/btn_install.png";
    String PRELOAD_URL_9 = "/img/btn_run.png";
    String PRELOAD_URL_10 = "/img/btn_close.png";
    String PRELOAD_URL_11 = "/img/dot_on.png";
    String PRELOAD_URL_12 = "/img/dot_off.png";
}
