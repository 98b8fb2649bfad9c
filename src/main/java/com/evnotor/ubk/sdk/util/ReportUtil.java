/*
 * Builds one AdEvent stamped with the current time and posts it to /api/ad/report without a
 * listener, so the reply and any failure are only logged.
 */
package com.evnotor.ubk.sdk.util;

import android.content.Context;

import com.evnotor.ubk.sdk.data.bean.AdEvent;

/**
 * Sends one event to the ad server's report path. type/subType: 1/0 an ad requested, 1/1 an ad
 * shown, 2/x an ad clicked, 3/status a download status, 4/status a status of the SDK. userName is
 * the request's text.
 */
public class ReportUtil {

    public static void report(Context context, long devId, int appId, int type, int subType, int adId,
            int adType, String userName) {
        AdEvent event = new AdEvent();
        long now = System.currentTimeMillis();
        // The event id is the current milliseconds modulo 10^9, so it fits an int; 1234567890123
        // gives 567890123.
        event.setEventId((int) (now % 1000000000L));
        event.setType(type);
        event.setSubType(subType);
        event.setFromAppId(appId);
        event.setAdId(adId);
        event.setAdType(adType);
        event.setUbit(userName);
        // Start and end are the same instant, because the event is reported when it happens.
        event.setStartTime(now);
        event.setEndTime(now);
        RequestUtil.post(context, devId, "/api/ad/report", event.toJsonString(), null);
    }
}
