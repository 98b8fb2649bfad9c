/*
 * Activity with no screen of its own. It starts the download for the ad carried in its intent and
 * finishes at once. It expects the request extra whenever the ad extra is present, since the
 * request's text is passed to the download.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.evnotor.ubk.sdk.advert.AdIntentKeys;
import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;
import com.evnotor.ubk.sdk.ui.component.api.AdSdk;

/**
 * Opened from a notification ad: starts the ad's download and closes.
 */
public class AdDownActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdItem adInfo = (AdItem) getIntent().getSerializableExtra(AdIntentKeys.AD_INFO_KEY);
        AdRequest request = getIntent().getParcelableExtra(AdIntentKeys.AD_REQ_KEY);
        // Does nothing when the SDK is not running or the intent has no ad.
        if (AdSdk.instance != null && adInfo != null) {
            Toast.makeText(this, "下载中...", Toast.LENGTH_SHORT).show();
            AdSdk.instance.startDownload(adInfo, request.getText());
        }
        // Runs in every case, so the activity never stays on screen.
        finish();
    }
}
