/*
 * Click handler that closes the ad screen by finishing the activity hosting the AdView.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final AdView outer;

    CloseClickListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.finish();
    }
}
