/*
 * Holds the bitmap that AdImageLoader delivers; the package-private constructor means only that
 * loader creates results.
 */
package com.evnotor.ubk.sdk.net.http.core.image;

import android.graphics.Bitmap;

public class AdImageResult {
    private final Bitmap bitmap;

    AdImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
