/*
 * Image-load callback that sets the loaded bitmap as the AdView plain view's background; a failed
 * load changes nothing, so the view keeps its previous background.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.graphics.drawable.BitmapDrawable;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class PlainBackgroundListener implements AdLoadCallback {

    final AdView outer;

    PlainBackgroundListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean fromLocal) {
        //display image
        BitmapDrawable drawable = new BitmapDrawable(outer.activity.getResources(), result.getBitmap());
        outer.plainView.setBackgroundDrawable(drawable);
    }

    @Override
    public void onFailed(AdError error) {
    }
}
