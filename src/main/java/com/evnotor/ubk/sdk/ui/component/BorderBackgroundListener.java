/*
 * Image-load callback for the AdView's border view: a loaded bitmap becomes its background, while
 * a result without a bitmap or a failed load both leave it light gray.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class BorderBackgroundListener implements AdLoadCallback {

    final AdView outer;

    BorderBackgroundListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean local) {
        //display image
        if (result.getBitmap() != null) {
            BitmapDrawable drawable = new BitmapDrawable(outer.activity.getResources(), result.getBitmap());
            outer.borderView.setBackgroundDrawable(drawable);
        } else {
            outer.borderView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public void onFailed(AdError error) {
        outer.borderView.setBackgroundColor(Color.LTGRAY);
    }
}
