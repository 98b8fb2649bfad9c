/*
 * Keeps one process-wide ad module that fetches a recommendation list from the server, holds it in
 * advertStore and a local copy, and shows ads as a banner view, a full-screen activity, an H5
 * activity or a system notification. requestAd is the entry point: it looks up a matching item,
 * then uses the display mode and the cache age to decide whether to show now, fetch first, or
 * both. Fetches are handed to AdListCallback, which updates the store and may call showAd back.
 * Display work that touches views is posted to the request activity's UI thread through small
 * Runnable task classes. initialize seeds the store from the local copy or from a fetch, and
 * onDestroy drops the singleton.
 */
package com.evnotor.ubk.sdk.advert;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnotor.ubk.sdk.config.AdDefaults;
import com.evnotor.ubk.sdk.config.PreloadUrls;
import com.evnotor.ubk.sdk.data.AdManager;
import com.evnotor.ubk.sdk.core.SdkModule;
import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.data.bean.ApiResponse;
import com.evnotor.ubk.sdk.data.bean.AppAdGroup;
import com.evnotor.ubk.sdk.data.bean.AppAdListReport;
import com.evnotor.ubk.sdk.net.http.DeliveryProvider;
import com.evnotor.ubk.sdk.net.http.ResponseListener;
import com.evnotor.ubk.sdk.net.http.core.AdRequestQueue;
import com.evnotor.ubk.sdk.net.http.core.image.AdImageLoader;
import com.evnotor.ubk.sdk.ui.component.AdBannerLayout;
import com.evnotor.ubk.sdk.ui.component.AdDownActivity;
import com.evnotor.ubk.sdk.ui.component.AdScreenActivity;
import com.evnotor.ubk.sdk.ui.component.BaseH5Activity;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;
import com.evnotor.ubk.sdk.util.AdUtil;
import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.ConfigUtil;
import com.evnotor.ubk.sdk.util.Logger;
import com.evnotor.ubk.sdk.util.MacUtil;
import com.evnotor.ubk.sdk.util.PrefUtil;
import com.evnotor.ubk.sdk.util.ReportUtil;
import com.evnotor.ubk.sdk.util.RequestUtil;
import com.evnotor.ubk.sdk.util.ThreadUtil;

import java.util.List;

/**
 * 广告推荐列表管理类
 */
public class AdvertManager implements SdkModule {
    private static final String TAG = "AdvertManager";

    /**
     * Owning SDK manager; supplies the Context and the getDevId, recordAdType, startDownload and
     * reportStatus calls used here and by the listener classes.
     */
    AdManager context;
    /**
     * 广告数据
     */
    AppAdListReport advertStore;
    /**
     * 最后一次请求时间
     */
    long lastRequestTime = 0;
    /**
     * Set by getInstance and cleared by onDestroy, after which the next getInstance builds a fresh
     * manager with an empty store and a new queue.
     */
    private static AdvertManager instance = null;
    /**
     * 当前索引
     */
    private int groupIndex = 0;

    /**********************
     * 图片加载与请求队列
     ****************************/
    private AdImageLoader imageLoader = null;
    /**
     * The image loader built in the constructor keeps this original queue, so a later
     * setRequestQueue does not change where images are loaded.
     */
    private AdRequestQueue requestQueue = null;

    /**
     * 横幅广告
     */
    AdBannerLayout bannerLayout = null;

    private AdvertManager(AdManager adManager) {
        context = adManager;

        advertStore = new AppAdListReport();
        requestQueue = AdRequestQueue.create(context.getContext());
        // The queue must exist before the loader is built, because the loader takes it as a
        // constructor argument.
        imageLoader = new AdImageLoader(DeliveryProvider.getDelivery(), requestQueue);
    }

    /**
     * Double-checked creation. The first caller's AdManager is kept until onDestroy, and later
     * arguments are ignored.
     */
    public static AdvertManager getInstance(AdManager adManager) {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager(adManager);
                }
            }
        }
        return instance;
    }

    /**
     * 查找广告数据
     */
    private AdItem findAdInfo(int adType) {
        // A missing or empty list yields null, and showAd then returns without showing anything
        // unless the type is 4.
        if ((advertStore.getAppList() == null) || (advertStore.getAppList().size() <= 0)) {
            return null;
        }

        // groupIndex is private and never reassigned in this class, so only the first group is
        // searched.
        AppAdGroup adGroup = advertStore.getAppList().get(groupIndex);
        if (adGroup != null) {
            // Returns the first item whose type matches; unlike findAdInfoByRequest it does not
            // require a download URL, and showAd checks the ad URL afterwards.
            for (AdItem info : adGroup.getAdList()) {
                if (info.getAdType() == adType) {
                    return info;
                }
            }
        }

        return null;
    }

    /**
     * 发送请求
     *
     * @param response 回调
     */
    private void requestAdList(ResponseListener response) {
        // Stamped before the request goes out, so a requestAd made while the fetch is pending sees
        // a fresh cache and does not fetch again; AdListCallback stamps it again on answer or
        // error.
        lastRequestTime = System.currentTimeMillis();
        RequestUtil.request(context.getContext(), advertStore.getTimestamp(), response);
    }

    /**
     * 展示广告
     */
    void showAd(AdRequest adReq, AdItem adInfo) {
        Logger.i(TAG, "doShowAd type=" + adReq.getType() + " , tag=" + adReq.getType());

        // Callers from AdListCallback pass null, so the item is looked up in the store as the
        // response left it.
        adInfo = (adInfo == null) ? findAdInfo(adReq.getType()) : adInfo;
        // Type 4 goes on with no item because showH5Ad needs only the request; every other type
        // needs an item with a non-empty ad URL.
        if (adReq.getType() != 4 && (adInfo == null || TextUtils.isEmpty(adInfo.getAdUrl()))) {
            return;
        }
        Logger.i(TAG, "doShowAd adInfo hits");
        // Types 2 and 5 share the full-screen activity; any type not listed falls through with
        // nothing shown.
        switch (adReq.getType()) {
            // 插页广告
            case 2:
            case 5:
                showScreenAd(adReq, adInfo);
                break;
            // 横幅广告
            case 1:
                dispatchBanner(adReq, adInfo);
                break;
            // Notify
            case 3:
                dispatchNotification(adReq, adInfo);
                break;
            case 4:
                showH5Ad(adReq);
                break;
        }
    }

    /**
     * 读取广告信息
     */
    private void loadAds(AdRequest request, boolean doAdShow) {
        // doAdShow true means AdListCallback calls showAd once the response is handled; false only
        // refreshes the store.
        requestAdList(new AdListCallback(this, doAdShow, request));
    }

    /**
     * 包含合法的广告信息
     */
    boolean containsAd(String data) {
        // Locks the store while it is rewritten from the JSON; empty or null data returns false
        // without touching it. The parse result decides whether AdListCallback saves the response.
        synchronized (advertStore) {
            if (!TextUtils.isEmpty(data)) {
                return advertStore.parseJson(data);
            }
        }
        return false;
    }

    /**
     * 执行查询列表方法
     */
    private AdItem findAdInfoByRequest(AdRequest adReq) {
        // Stricter than findAdInfo: an item counts only when both its ad URL and its download URL
        // are non-empty, so a hit can be shown and downloaded at once. A null request, a null list
        // or an empty list returns null.
        if (adReq == null) return null;
        List<AppAdGroup> adGroups = advertStore.getAppList();
        if (adGroups == null) return null;

        if (adGroups.size() == 0) return null;

        AppAdGroup adGroup = adGroups.get(groupIndex); // 第一级广告推荐信息
        List<AdItem> adList = adGroup.getAdList();
        if (adList == null) return null;

        for (AdItem info : adList) {
            if (info.getAdType() != adReq.getType()) continue; // 第二级广告推荐信息
            if (TextUtils.isEmpty(info.getAdUrl()) || TextUtils.isEmpty(info
                    .getAdDownUrl())) continue; // 该条目无效
            return info;
        }
        return null;
    }

    /**
     * 横幅广告展示面板
     */
    private void dispatchBanner(AdRequest adReq, AdItem adInfo) {
        // The banner view must be added on the UI thread; off that thread the work is posted to
        // the request's activity, and on it the banner is built at once.
        if (!ThreadUtil.isMainThread()) {
            Activity activity = adReq.getActivity();
            activity.runOnUiThread(new ShowBannerTask(this, adReq, adInfo));
        } else {
            showBanner(adReq, adInfo);
        }
    }

    private void preloadImage(String url) {
        // The callback ignores both success and failure, so the load is made only for what the
        // loader does with the image.
        imageLoader.load(url, new NoOpImageCallback(this));
    }

    /**
     * H5广告展示面板
     */
    private void showH5Ad(AdRequest adReq) {
        openH5OnUi(adReq);
    }

    /**
     * 展示横幅广告
     */
    final void showBanner(AdRequest adReq, AdItem adInfo) {
        Activity activity = adReq.getActivity();

        // 剔除已有的弹出框
        if (bannerLayout != null) {
            // Only one banner is kept: the old one is dismissed before bannerLayout is replaced,
            // so listeners that dismiss through the manager reach the newest banner.
            bannerLayout.dismiss();
        }

        bannerLayout = new AdBannerLayout(adReq.getActivity());
        bannerLayout.setmAdBannerListener(new BannerVisibilityListener(this));
        bannerLayout.setImageLoader(imageLoader);
        bannerLayout.setAdInfoBean(adInfo);

        // 根据屏幕尺寸，改变横幅高度
        int mid = MacUtil.getScreenHeight(activity);
        // Keeps the banner at 110/1280 of the screen height with integer truncation, e.g. a
        // 1920-pixel-tall screen gives 1920 * 110 / 1280 = 165.
        int height = mid * 110 / 1280;
        bannerLayout.setSize(MacUtil.getScreenWidth(activity), height);
        bannerLayout.setListener(new BannerClickListener(this, adInfo, activity, adReq));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Level 1 places the banner at the top, 2 in the center and 0 at the bottom; any other
        // level leaves the params' default gravity.
        if (adReq.getLevel() == 1) {
            params.gravity = Gravity.TOP;
        } else if (adReq.getLevel() == 2) {
            params.gravity = Gravity.CENTER;
        } else if (adReq.getLevel() == 0) {
            params.gravity = Gravity.BOTTOM;
        }
        bannerLayout.show();
        activity.addContentView(bannerLayout, params);

        // A null request text is reported as an empty string.
        String userName = adReq.getText() != null ? adReq.getText() : "";
        ReportUtil.report(activity, AndroidIdUtil.getDeviceId(context.getContext()), adInfo
                .getAppId(), 1, 1, adInfo.getAdId(), adInfo.getAdType(), userName);
    }

    /**
     * 发起h5界面
     */
    private void openH5OnUi(AdRequest adReq) {
        Activity activity = adReq.getActivity();
        // Starting the activity is posted to the UI thread when called from another thread, so it
        // runs on the same thread either way.
        if (!ThreadUtil.isMainThread()) {
            activity.runOnUiThread(new OpenH5Task(this, adReq));
        } else {
            openH5Activity(adReq);
        }
    }

    /**
     * 显示插页广告
     */
    private void showScreenAd(AdRequest adReq, AdItem adInfo) {
        // Type 2 and type 5 ads both reach here; the activity is started on the UI thread.
        if (!ThreadUtil.isMainThread()) {
            Activity activity = adReq.getActivity();
            activity.runOnUiThread(new ShowScreenAdTask(this, adReq, adInfo));
        } else {
            openScreenActivity(adReq, adInfo);
        }
    }

    /**
     * 检查是否过期
     */
    private boolean isCacheExpired() {
        // Expired when no request has been stamped (0) or when more than CACHE_DURATION ms have
        // passed. For example, with a duration of 60000 a stamp 60001 ms old is expired, while one
        // exactly 60000 ms old is not.
        return !(lastRequestTime != 0 && System.currentTimeMillis() -
                lastRequestTime <= AdDefaults.CACHE_DURATION);
    }

    /**
     * 展示广告
     */
    final void openH5Activity(AdRequest adReq) {
        Intent intent = new Intent(adReq.getActivity(), BaseH5Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request is put as a Parcelable extra under AD_REQ_KEY, so the cast throws
        // ClassCastException unless AdRequest is Parcelable.
        intent.putExtra(AdIntentKeys.AD_REQ_KEY, (Parcelable) adReq);
        adReq.getActivity().startActivity(intent);
    }

    /**
     * 打开插页界面
     */
    final void openScreenActivity(AdRequest request, AdItem adInfo) {
        // Returns without starting anything when either the request or the item is null.
        if (!(request == null || adInfo == null)) {
            Activity activity = request.getActivity();
            Intent intent = new Intent(activity, AdScreenActivity.class);

            intent.putExtra(AdIntentKeys.AD_INFO_KEY, adInfo);
            intent.putExtra(AdIntentKeys.AD_REQ_KEY, (Parcelable) request);
            activity.startActivity(intent);
        }
    }


    /**
     * 是否全屏模式
     */
    private boolean isFullScreenMode() {
        // Reads AdDefaults.DISPLAY_MODE; 0 selects the branch in requestAd that fetches before
        // showing whenever the cache is expired.
        return AdDefaults.DISPLAY_MODE == 0;
    }

    private void initAdData() {
        // These fixed images are preloaded on every call, whatever the network type.
        String[] bgUrls = new String[]{PreloadUrls.PRELOAD_URL_1,
                PreloadUrls.PRELOAD_URL_2,
                PreloadUrls.PRELOAD_URL_3,
                PreloadUrls.PRELOAD_URL_4,
                PreloadUrls.PRELOAD_URL_5,
                PreloadUrls.PRELOAD_URL_6,
                PreloadUrls.PRELOAD_URL_7,
                PreloadUrls.PRELOAD_URL_8,
                PreloadUrls.PRELOAD_URL_9,
                PreloadUrls.PRELOAD_URL_10,
                PreloadUrls.PRELOAD_URL_11,
                PreloadUrls.PRELOAD_URL_12
        };
        for (int i = 0; i < bgUrls.length; i++) {
            preloadImage(bgUrls[i]);
        }

        // Only on Wi-Fi, the logo and ad image of every type-4 item in every group are preloaded
        // as well; this runs only through message 307 with push enabled.
        if (ConfigUtil.isWifi(context.getContext())) {
            for (AppAdGroup child : advertStore.getAppList()) {
                List<AdItem> subList = child.getAdList();
                for (AdItem data : subList) {
                    if (data.getAdType() == 4) {
                        preloadImage(data.getLogo());
                        preloadImage(data.getAdUrl());
                    }
                }
            }
        }
    }

    private void dispatchNotification(AdRequest adReq, AdItem adInfo) {
        Activity activity = adReq.getActivity();
        // Posted to the UI thread when needed, so showNotification runs there.
        if (!ThreadUtil.isMainThread()) {
            activity.runOnUiThread(new ShowNotificationTask(this, adReq, adInfo));
        } else {
            showNotification(adReq, adInfo);
        }
    }

    /**
     * 展示通知
     */
    final void showNotification(AdRequest adReq, AdItem adInfo) {
        // A missing activity or item ends without posting a notification.
        if (adReq.getActivity() == null || adInfo == null) return;

        // Last post time read from preferences; the default of 0 lets the first notification
        // through.
        long firstTime = PrefUtil.getLong(context.getContext(), "appubk_config",
                "push_last_times", Long.valueOf(0L)).longValue();
        // Posts only when more than PUSH_INTERVAL ms have passed since the stored post time;
        // otherwise it only logs.
        if (System.currentTimeMillis() > firstTime + AdDefaults.PUSH_INTERVAL) {
            NotificationManager mgr = (NotificationManager) adReq.getActivity().getSystemService
                    (Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(adReq.getActivity(), AdDownActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(AdIntentKeys.AD_INFO_KEY, adInfo);
            intent.putExtra(AdIntentKeys.AD_REQ_KEY, (Parcelable) adReq);
            // Request code 0 with FLAG_UPDATE_CURRENT means a newer notification's extras replace
            // those of an earlier pending intent; FLAG_IMMUTABLE sets the mutability that apps
            // targeting API 31 and above must declare.
            PendingIntent pendingIntent = PendingIntent.getActivity(adReq.getActivity(), 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Notification.Builder mBuilder =
                    new Notification.Builder(context.getContext()).setContentTitle(adInfo.getAdTitle()).setContentText(adInfo
                            .getAdDesc()).setContentIntent(pendingIntent).setWhen
                            (System.currentTimeMillis()).setSmallIcon(adReq.getActivity()
                            .getApplicationInfo().icon);
            // From API 26 a notification without a channel is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps the user's settings for it, so
                // this runs on every post.
                mgr.createNotificationChannel(new NotificationChannel("ubk_ad", "推荐", NotificationManager.IMPORTANCE_DEFAULT));
                mBuilder.setChannelId("ubk_ad");
            }

            Notification notification = mBuilder.build();

            // Auto-cancel removes the notification when it is tapped; the default sound plays when
            // it is posted.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;

            // The fixed id 0 means each post replaces the previous ad notification.
            mgr.notify(0, notification);

            // Stored only after a successful post, so the throttle counts from this post.
            PrefUtil.putLong(context.getContext(), "appubk_config",
                    "push_last_times", System.currentTimeMillis());
        } else {
            Logger.i(TAG, "notification too high frequency, next times at " + (System
                    .currentTimeMillis() - firstTime) / 1000 + "s");
        }
    }

    public void setRequestQueue(AdRequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public AdRequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * 请求广告
     */
    public void requestAd(AdRequest adReq) {
        // A null request is ignored without reporting.
        if (adReq == null) {
            return;
        }
        // Looked up before branching, so hasAdInfo reflects the store as it is at call time.
        AdItem adInfo = findAdInfoByRequest(adReq);

        boolean hasAdInfo = adInfo != null;

        String userName = adReq.getText() != null ? adReq.getText() : "";
        // Each non-null request is reported with zero ids before any lookup result is used.
        ReportUtil.report(context.getContext(), AndroidIdUtil.getDeviceId(context.getContext()), 0, 1, 0, 0, 0, userName);

        // 登记请求类型
        if (adReq.getType() != 0) {
            // Type 0 is not recorded.
            context.recordAdType(adReq.getType());
        }

        // In full-screen mode an expired cache always fetches before showing, even when an item
        // was found. In the other mode a found item is shown at once, and any refresh then runs
        // without a further show.
        if (isFullScreenMode()) {
            // 如果是全屏模式，并且过期就需要重新加载数据
            if (isCacheExpired()) {
                loadAds(adReq, true);
            } else {
                // 如果有数据，直接展示广告
                if (hasAdInfo) {
                    showAd(adReq, adInfo);
                } else {
                    // 如果请求没有获得广告数据数据，则刷新数据
                    loadAds(adReq, true);
                }
            }
        } else {
            // 如果不是全屏模式
            if (hasAdInfo) {
                // 如果有数据，仅仅使用数据
                showAd(adReq, adInfo);
                // 如果数据是过期了，还是需要重新加载数据
                if (isCacheExpired()) {
                    loadAds(adReq, false);
                }
            } else {
                // 如果没有数据，先请求数据，再展示广告
                loadAds(adReq, true);
            }
        }
    }

    @Override
    public boolean initialize() {
        // Without a non-zero device id nothing is loaded, yet the method still returns true.
        if (0 != context.getDevId()) {
            // 先从本地读取广告信息
            String response = AdUtil.load(context.getContext());
            // With no saved copy, the list is fetched with no request and no show, so
            // AdListCallback never uses the null request.
            if (TextUtils.isEmpty(response)) loadAds(null, false);
            else {
                ApiResponse apiResp = new ApiResponse();
                // A saved copy seeds the store without stamping lastRequestTime, so it stays 0 and
                // the first requestAd treats the cache as expired.
                if (apiResp.parseJson(response)) {
                    containsAd(apiResp.getData());
                }
            }
        }
        Logger.i(TAG, "AdvertManager initialize devid=" + context.getDevId());
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // handle is never set to true, so this always returns false.
        boolean handle = false;
        switch (msg.what) {
            case 400: {
                // Fetches the list again in the background, with no request and no show.
                loadAds(null, false);
                break;
            }
            // 更新推荐广告
            case 307: {
                // AdListCallback also sends message 307 directly after a successful update; the
                // push setting is checked again here.
                if (ConfigUtil.isPushEnabled(context.getContext())) {
                    initAdData();
                }
                break;
            }
        }
        return handle;
    }

    /**
     * Only clears the singleton; this object's store, queue and any banner it shows are left as
     * they are.
     */
    @Override
    public void onDestroy() {
        // The next manager makes a new module for itself.
        instance = null;
    }
}
