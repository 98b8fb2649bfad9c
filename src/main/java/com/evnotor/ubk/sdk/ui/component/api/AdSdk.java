/*
 * Static entry point that holds one AdManager: initialize creates it, dispatchAdEvent passes it a
 * copy of a user profile, requestAd forwards requests to its request creator, and destroy releases
 * it. The event, request and destroy calls do nothing before initialize.
 */
package com.evnotor.ubk.sdk.ui.component.api;

import android.app.Application;

import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.data.AdManager;
import com.evnotor.ubk.sdk.data.bean.UserProfile;
import com.evnotor.ubk.sdk.util.Logger;

public class AdSdk {

    public static AdManager instance = null;

    public static void destroy(){
        Logger.d("UBKAd", "destory");
        if (instance != null) {
            instance.release();
        }
    }

    private static boolean debugEnabled = false;

    public static void initialize(Application application) {
        Logger.d("UBKAd", "initialize");
        instance = AdManager.create(application);
    }

    public static void dispatchAdEvent(UserProfile userProfile) {
        Logger.d("UBKAd", "onAdEvent");
        if (null != instance && null != userProfile) {
            instance.updateProfile(userProfile.copy());
        }
    }

    public static void requestAd(AdRequest request) {
        Logger.d("UBKAd", "requestAd");
        // A request goes through only when debug mode is off, SdkConfig.status is nonzero and a
        // manager with a request creator exists; otherwise it is dropped silently.
        if (!debugEnabled) {
            if (SdkConfig.status != 0) {
                if (instance != null && instance.getRequestCreator() != null) {
                    instance.getRequestCreator().requestAd(request);
                }
            }
        }
    }

    public static void setLogEnabled(boolean flag) {
        SdkConfig.logEnabled = flag;
    }

    public static void setDebugMode(boolean flag) {
        AdSdk.debugEnabled = flag;
    }
}
