/*
 * Central object that the SDK's parts share. The constructor sets the static key, the device id,
 * the download folder, the active-type state and the advert module, in that order, before create
 * returns. Downloads each run on their own thread. Their statuses are recorded in a concurrent map
 * that UI code reads through getDownloadStatus. A final status is reported, and a finished apk is
 * handed to the main thread for installation.
 */
package com.evnotor.ubk.sdk.data;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evnotor.ubk.sdk.advert.AdvertManager;
import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.data.bean.ActiveBean;
import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.data.bean.DownloadAd;
import com.evnotor.ubk.sdk.data.bean.UserProfile;
import com.evnotor.ubk.sdk.download.DownloadListener;
import com.evnotor.ubk.sdk.download.DownloadTask;
import com.evnotor.ubk.sdk.ui.component.AdActionHandler;
import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.RequestUtil;
import com.evnotor.ubk.sdk.util.ReportUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's manager: holds the app context, the device id and the cipher key (the app's package
 * name), runs the advert module, the downloads and the reports.
 */
public class AdManager implements DownloadListener {
    /**
     * Static and overwritten by every create, so it holds the package name of the latest instance
     * and is null before the first one.
     */
    private static String key;
    private final Application context;
    private final long devId;
    private final ActiveBean activeBean = new ActiveBean();
    private final AdvertManager advertManager;
    private final Map<Integer, Integer> downloads = new ConcurrentHashMap<Integer, Integer>();

    private AdManager(Application application) {
        context = application;
        key = application.getPackageName();
        devId = AndroidIdUtil.getDeviceId(application);
        // Sets the download folder before any download can start, so getDownloadDir is never read
        // unset from here.
        SdkConfig.load(application);
        activeBean.initialize(application);
        advertManager = AdvertManager.getInstance(this);
        // Runs last, after every field it could read through getRequestCreator or getContext has
        // been assigned.
        advertManager.initialize();
    }

    public static AdManager create(Application application) {
        return new AdManager(application);
    }

    /** The key of the data cipher, shared with the ad server. */
    public static String getKey() {
        return key;
    }

    public AdvertManager getRequestCreator() {
        return advertManager;
    }

    public Context getContext() {
        return context;
    }

    public long getDevId() {
        return devId;
    }

    public void release() {
        advertManager.onDestroy();
    }

    /** Sends the user's profile to the ad server. */
    public void updateProfile(UserProfile profile) {
        // The null callback means the server's reply is not read.
        RequestUtil.post(context, devId, "/api/ad/user", profile.toJsonString(), null);
    }

    public void reportStatus(int status) {
        // Uses 4 in the fourth argument where download reports use 3, shown-ad reports 1 and click
        // reports 2.
        ReportUtil.report(context, devId, 0, 4, status, 0, 0, "");
    }

    /** Marks an ad type as asked for by the app. */
    public void recordAdType(int type) {
        activeBean.getStatusMap().put(type, ActiveBean.STATE_ACTIVE);
    }

    public void startDownload(AdItem adInfo, String text) {
        // Recording 0 before the thread starts means AdView reads DOWNLOADING at once, even before
        // the task reports its first status.
        downloads.put(adInfo.getAdId(), 0);
        new Thread(new DownloadTask(new DownloadAd(adInfo, text), this)).start();
    }

    /** The last status of the ad's download (see DownloadListener), or -1 when none ran. */
    public int getDownloadStatus(int adId) {
        Integer status = downloads.get(adId);
        return status == null ? -1 : status;
    }

    @Override
    public void onDownloadStatus(final DownloadAd task, int status, final String filePath, int totalSize, int downloadedSize) {
        // -10 is stored as 100 so that an apk already present counts as finished. For example, 1
        // is stored as 1, and 101 is stored as 101, which AdView's buttonState shows as DOWNLOAD
        // again.
        downloads.put(task.getAdId(), status == -10 ? 100 : status);
        // Only final statuses are reported: done, already complete, and the failures from 101
        // upward; 0 and progress values are not.
        if (status == 100 || status == -10 || status >= 101) {
            ReportUtil.report(context, devId, task.getAppId(), 3, status, task.getAdId(), task.getAdType(), task.getUbit());
        }
        if (status == 100 || status == -10) {
            // This callback runs on the download thread, so the install Intent is posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new AdActionHandler(context, task.getUbit()).install(filePath);
                }
            });
        }
    }
}
