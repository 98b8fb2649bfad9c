/*
 * Handles taps on a shown banner. For the view with id 10 it starts the advertised app's download
 * unless the package is already installed, asking first when the item's confirm type is 1 and the
 * device is off Wi-Fi. Every tap, whatever the view id, then dismisses the manager's current
 * banner.
 */
package com.evnotor.ubk.sdk.advert;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;
import com.evnotor.ubk.sdk.util.AdUtil;
import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.ConfigUtil;

class BannerClickListener implements View.OnClickListener {
    private final AdItem adInfo;
    private final Activity activity;
    private final AdRequest request;
    final AdvertManager manager;

    BannerClickListener(AdvertManager advertManager, AdItem adInfo, Activity activity, AdRequest request) {
        manager = advertManager;
        this.adInfo = adInfo;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 10:
                // 如果没有安装，则开始下载
                if (!AndroidIdUtil.isInstalled(manager.context.getContext(), adInfo.getPkgName())) {
                    // In the dialog case DownloadConfirmListener starts the download; every other
                    // case downloads at once after a toast.
                    if ((adInfo.getShowInfo().getConfirmType() == 1) && !ConfigUtil
                            .isWifi(activity)) {
                        AdUtil.showConfirmDialog(activity, new DownloadConfirmListener(this, request, adInfo), null);
                    } else {
                        Toast.makeText(request.getActivity(), "下载中...", Toast.LENGTH_SHORT).show();
                        manager.context.startDownload(adInfo, request.getText());
                    }
                }
                break;
            case 11:
                break;
        }
        // Dismisses whatever banner the manager holds now, which showBanner keeps as the newest
        // one.
        manager.bannerLayout.dismiss();
    }
}
