/*
 * A callback the banner uses to report whether it is showing or can no longer show.
 */
package com.evnotor.ubk.sdk.ui.component;

/**
 * Told when a banner shows (true) or can no longer show, e.g. its image did not load (false).
 */
public interface BannerListener {
    void onBannerVisibilityChanged(Boolean visible);
}
