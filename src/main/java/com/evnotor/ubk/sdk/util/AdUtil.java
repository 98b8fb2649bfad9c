/*
 * Keeps the last ad list reply in the appubk_config preferences under ad_list, and asks the user
 * before a download while the device is not on Wi-Fi.
 */
package com.evnotor.ubk.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The last ad list reply, kept raw as the server sent it, and the download confirmation.
 */
public class AdUtil {

    /**
     * Each save replaces the previous reply; PrefUtil applies it, so a load right after already
     * returns it.
     */
    public static void save(Context context, String reply) {
        PrefUtil.putString(context, "appubk_config", "ad_list", reply);
    }

    /** The saved reply, or null. */
    public static String load(Context context) {
        return PrefUtil.getString(context, "appubk_config", "ad_list");
    }

    /**
     * The two listeners run for the positive and negative buttons. A null listener leaves that
     * button only closing the dialog.
     */
    public static void showConfirmDialog(Activity activity, DialogInterface.OnClickListener ok,
            DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("当前不是WiFi网络，确定要下载吗？")
                .setPositiveButton("下载", ok).setNegativeButton("取消", cancel).show();
    }
}
