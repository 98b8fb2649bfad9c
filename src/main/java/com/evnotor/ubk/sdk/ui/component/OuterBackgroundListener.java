/*
 * Image-load callback for the AdView's outer view: the loaded bitmap becomes its background, and a
 * missing bitmap or failed load leaves it transparent.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class OuterBackgroundListener implements AdLoadCallback {

    final AdView outer;

    OuterBackgroundListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean fromLocal) {
        //display image
        if (result.getBitmap() != null) {
            // Building with the activity's resources gives the drawable the screen's density.
            BitmapDrawable drawable = new BitmapDrawable(outer.activity.getResources(), result.getBitmap());
            outer.outerView.setBackgroundDrawable(drawable);
        } else {
            // Reached when the load succeeds without a bitmap; transparent matches the failure
            // case below.
            outer.outerView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onFailed(AdError error) {
        outer.outerView.setBackgroundColor(Color.TRANSPARENT);
    }
}
