/*
 * Handles a page's action-button tap by dispatching to download, install or launch for the current
 * page, chosen by its button state; other states do nothing.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener {

    final PageAdapter outer;

    ActionButtonClickListener(PageAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Reads the static current page, not the page this button was created for.
        Enum buttonState = outer.outer.buttonState(AdView.currentPage);

        if (buttonState == AdButtonState.DOWNLOAD) {
            outer.outer.download(AdView.currentPage);
        } else if (buttonState == AdButtonState.INSTALL) {
            String path = outer.outer.getApkPath(AdView.currentPage);
            outer.outer.actionHandler.install(path);
        } else if (buttonState == AdButtonState.RUN) {
            outer.outer.actionHandler.launch(outer.outer.pages.get(AdView.currentPage).getPkgName());
        }
    }
}
