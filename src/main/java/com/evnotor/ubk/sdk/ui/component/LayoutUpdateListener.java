/*
 * Image-load callback that resizes an image's layout params from the loaded result, or resets them
 * on failure, and then relayouts the AdView.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.widget.LinearLayout;

import com.evnotor.ubk.sdk.net.http.core.AdError;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageResult;
import com.evnotor.ubk.sdk.net.http.core.image.AdLoadCallback;

class LayoutUpdateListener implements AdLoadCallback {

    final AdView outer;
    private final LinearLayout.LayoutParams layoutParams;

    LayoutUpdateListener(AdView outer, LinearLayout.LayoutParams layoutParams) {
        this.outer = outer;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onLoaded(AdImageResult result, boolean fromLocal) {
        // A success without a bitmap changes nothing and skips the relayout.
        if (result.getBitmap() != null) {
            AdView.applyImageLayout(outer, layoutParams, result);
            outer.refreshLayout();
        }
    }

    @Override
    public void onFailed(AdError error) {
        // Resets the same params the constructor received, then relayouts as on success.
        AdView.resetImageLayout(outer, layoutParams);
        outer.refreshLayout();
    }
}
