/*
 * Image-load callback that sets the loaded bitmap as the AdView header's background, and a dark
 * gray header color if the load fails.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class HeaderBackgroundListener implements AdLoadCallback {

    final AdView outer;

    HeaderBackgroundListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean local) {
        //display background
        BitmapDrawable drawable = new BitmapDrawable(outer.activity.getResources(), result.getBitmap());
        // Replaces any earlier background, including the gray a prior failed load may have set.
        outer.headerView.setBackgroundDrawable(drawable);
    }

    @Override
    public void onFailed(AdError error) {
        outer.headerView.setBackgroundColor(Color.DKGRAY);
    }
}
