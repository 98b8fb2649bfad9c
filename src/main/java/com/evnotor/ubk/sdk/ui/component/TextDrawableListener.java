/*
 * Image-load callback that puts a loaded bitmap as the left compound drawable of one given
 * TextView; a missing bitmap or failed load leaves the text view unchanged.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class TextDrawableListener implements AdLoadCallback {

    final AdView outer;
    private final TextView textView;

    TextDrawableListener(AdView outer, TextView textView) {
        this.outer = outer;
        this.textView = textView;
    }

    @Override
    public void onLoaded(AdImageResult data, boolean local) {
        if (data.getBitmap() != null) {
            BitmapDrawable drawable = new BitmapDrawable(outer.activity.getResources(), data.getBitmap());
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size, e.g. a 48 by 48 drawable gets bounds (0, 0, 48, 48).
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onFailed(AdError error) {
    }
}
