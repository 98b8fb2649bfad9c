package com.evnotor.ubk.sdk.core;

import android.os.Message;

/**
 * A part of the SDK that the manager starts, sends messages to and stops.
 */
public interface SdkModule {
    /**
     * Lifecycle contract for SDK parts: initialize first, then handleMessage per message,
     * onDestroy last.
     */
    boolean initialize();

    boolean handleMessage(Message msg);

    void onDestroy();
}
