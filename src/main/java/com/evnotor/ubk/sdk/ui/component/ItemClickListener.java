/*
 * Click handler bound to one page index: it records a click for that page, shows it, then
 * refreshes the AdView, in that order.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final AdView outer;
    private final int position;

    ItemClickListener(AdView outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdView.recordClick(outer, outer.pages.get(position));
        outer.showPage(position);
        outer.refresh();
    }
}
