/*
 * Wraps a failure as a VolleyError, so local failures and network failures share one callback
 * type.
 */
package com.evnotor.ubk.sdk.net.http.core;

import com.android.volley.VolleyError;

/**
 * A failed load.
 */
public class AdError extends VolleyError {

    public AdError(String message) {
        super(message);
    }

    public AdError(Throwable cause) {
        super(cause);
    }
}
