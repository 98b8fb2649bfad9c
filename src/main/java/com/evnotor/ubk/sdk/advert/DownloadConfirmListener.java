/*
 * Starts the download from the banner's confirmation dialog, through the parent listener's
 * manager, and passes the request text to startDownload.
 */
package com.evnotor.ubk.sdk.advert;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final AdRequest request;
    private final AdItem adInfo;
    final BannerClickListener parent;

    DownloadConfirmListener(BannerClickListener bannerClickListener, AdRequest adReq, AdItem adInfo) {
        parent = bannerClickListener;
        request = adReq;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(request.getActivity(), "下载中...", Toast.LENGTH_SHORT).show();
        parent.manager.context.startDownload(adInfo, request.getText());
    }
}
