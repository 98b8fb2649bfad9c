/*
 * Image-load callback that paints the loaded bitmap onto the AdView's background view, or falls
 * back to dark gray when loading fails.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class BackgroundListener implements AdLoadCallback {

    final AdView outer;

    BackgroundListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean local) {
        // Using the activity's resources gives the drawable the screen's density.
        BitmapDrawable drawable = new BitmapDrawable(outer.activity.getResources(), result.getBitmap());
        outer.backgroundView.setBackgroundDrawable(drawable);
    }

    @Override
    public void onFailed(AdError error) {
        outer.backgroundView.setBackgroundColor(Color.DKGRAY);
    }
}
