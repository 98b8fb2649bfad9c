/*
 * Receives the result of one recommendation-list fetch started by AdvertManager.loadAds. It
 * updates the manager's store and local copy, and when its flag is set it asks the manager to show
 * the request's ad from the updated store. Both callbacks stamp the manager's lastRequestTime, so
 * the cache age counts from when the answer or error arrived. It reads and writes the manager's
 * package-private fields directly.
 */
package com.evnotor.ubk.sdk.advert;

import android.os.Message;

import com.evnotor.ubk.sdk.data.bean.ApiResponse;
import com.evnotor.ubk.sdk.net.http.ResponseListener;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;
import com.evnotor.ubk.sdk.util.AdUtil;
import com.evnotor.ubk.sdk.util.ConfigUtil;
import com.evnotor.ubk.sdk.util.Logger;
import com.evnotor.ubk.sdk.util.ResultCodes;

class AdListCallback implements ResponseListener {
    private final AdRequest request;
    /**
     * Set from doAdShow in loadAds: true makes both callbacks call showAd after the store is
     * handled, and false only refreshes the store.
     */
    private final boolean showOnFailure;
    final AdvertManager manager;

    AdListCallback(AdvertManager manager, boolean showOnFailure, AdRequest request) {
        this.manager = manager;
        this.showOnFailure = showOnFailure;
        this.request = request;
    }

    @Override
    public void onSuccess(String jsonData) {
        manager.lastRequestTime = System.currentTimeMillis();
        Logger.i("AdvertManager", "doGetAppRecommendList length=" + jsonData.length());
        ApiResponse response = new ApiResponse();
        // An envelope that fails to parse ends here: nothing is stored and no ad is shown, even
        // with the flag set.
        if (response.parseJson(jsonData)) {
            int code = ResultCodes.translate(response.getRetCode());
            Logger.i("AdvertManager", "DoGetAppRecommendList Code = " + code + " , ErrMsg = " + response
                    .getErrMsg() + " , 服务器响应 , code是否等于 " + "0 " + (code == 0));
            // Only codes 0 and 103 are handled; any other code neither updates the store nor shows
            // an ad.
            switch (code) {
                // 成功
                case 0:
                    // Success with no data empties the in-memory list, but the response is still
                    // saved, so a later initialize finds no data in it and leaves the store empty.
                    if (response.getData() == null) {
                        if (manager.advertStore.getAppList() != null && manager.advertStore
                                .getAppList().size() > 0) {
                            Logger.i("AdvertManager", "请求成功,返回没有推荐列表");
                            // 清空推荐列表
                            manager.advertStore.getAppList().clear();
                        }
                        AdUtil.save(manager.context.getContext(), jsonData);
                    } else {
                        // 返回有推荐信息
                        if (manager.containsAd(response.getData())) {
                            Logger.i("AdvertManager", "请求成功,返回有推荐信息");
                            // Saved only after containsAd accepted the data into the store.
                            AdUtil.save(manager.context.getContext(), jsonData);
                            // 通知实时获取数据
                            if (ConfigUtil.isPushEnabled(manager.context.getContext())) {
                                Message msg = new Message();
                                msg.what = 307;
                                // Handled synchronously on this callback's thread; the manager
                                // checks the push setting again and then preloads images.
                                manager.handleMessage(msg);
                            }
                        }
                    }
                    // Passes a null item so showAd looks the ad up in the just-updated store; if
                    // the list was cleared, only type 4 can still be shown.
                    if (showOnFailure) {
                        manager.showAd(request, null);
                    }
                    break;
                case 103:
                    // The status value is passed on as it stands.
                    manager.context.reportStatus(102);
                    break;
            }
        }

    }

    @Override
    public void onError(final int errorCode) {
        manager.lastRequestTime = System.currentTimeMillis();
        Logger.d("AdvertManager", "doGetAppRecommendList errorCode=" + errorCode);
        // After a failed fetch the ad is still tried from whatever the store already holds.
        if (showOnFailure) {
            manager.showAd(request, null);
        }
    }
}
