/*
 * Turns ad actions into Intents and reports. install opens the package installer on an apk path.
 * launch opens an installed app. The two track methods send shown-ad reports tagged with this
 * handler's ubit. Each report looks up the device id again from the context.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evnotor.ubk.sdk.data.bean.AdItem;
import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.ReportUtil;

import java.io.File;

/**
 * What an ad leads to: installing a downloaded apk, opening an installed app, and the reports of
 * ads shown. ubit is the text of the ad request.
 */
public class AdActionHandler {
    private final Context context;
    private final String ubit;

    public AdActionHandler(Context context, String ubit) {
        this.context = context;
        this.ubit = ubit;
    }

    public void install(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // Needed because the context can be the Application, as AdManager passes it, and starting
        // an activity from outside an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void launch(String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // getLaunchIntentForPackage returns null when the package has no launcher entry or is not
        // installed; then nothing opens.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Reports the ad as shown. */
    public void track(int adId, int appId) {
        // Sends fourth argument 1 with status 1 and ad type 0.
        ReportUtil.report(context, AndroidIdUtil.getDeviceId(context), appId, 1, 1, adId, 0, ubit);
    }

    /** Reports an event of the given sub type for the ad's page. */
    public void track(AdItem item, int subType, int adId) {
        // Like the shorter overload, but takes the app id and ad type from the item and lets the
        // caller choose the status.
        ReportUtil.report(context, AndroidIdUtil.getDeviceId(context), item.getAppId(), 1, subType, adId,
                item.getAdType(), ubit);
    }
}
