/*
 * Touch listener returning a fixed flag: when true every touch on the view is consumed and goes no
 * further, when false touches pass on to the view's normal handling.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {

    final AdView outer;
    private final boolean consumeTouch;

    TouchConsumeListener(AdView outer, boolean consumeTouch) {
        this.outer = outer;
        this.consumeTouch = consumeTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return consumeTouch;
    }
}
