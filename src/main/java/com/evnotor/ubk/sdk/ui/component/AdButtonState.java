/*
 * The four states of an ad page's action button, each with the label it shows.
 */
package com.evnotor.ubk.sdk.ui.component;

/**
 * What the action button of an ad page does: fetch the apk, install it, open the app; nothing
 * while the apk is coming.
 */
enum AdButtonState {
    DOWNLOAD("下载"), DOWNLOADING("下载中"), INSTALL("安装"), RUN("打开");

    /**
     * Text that AdView.setPageButton writes on the button.
     */
    final String label;

    AdButtonState(String label) {
        this.label = label;
    }
}
