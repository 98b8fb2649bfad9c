/*
 * Gives the SDK a Handler for delivering results on the main thread.
 */
package com.evnotor.ubk.sdk.net.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Where results are handed to their callbacks: the main thread, as Volley does.
 */
public class DeliveryProvider {

    public static Handler getDelivery() {
        // Each call makes a new Handler, but all of them post to the one main looper queue.
        return new Handler(Looper.getMainLooper());
    }
}
