/*
 * Reload button handler; each click calls refresh on the owning AdView.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final AdView outer;

    ReloadClickListener(AdView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.refresh();
    }
}
