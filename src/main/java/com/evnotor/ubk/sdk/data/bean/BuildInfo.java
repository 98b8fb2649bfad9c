/*
 * Gathers the device's android.os.Build properties, its MAC address and its Android ID into one
 * flat JSON object. toJsonString is built from toJsonObject, and no map form is produced. The
 * Context passed to the constructor is used only to look up the Android ID.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.MacUtil;

public class BuildInfo implements JsonSerializable {

    private Context mContext;

    public BuildInfo(Context context) {
        mContext = context;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @SuppressLint("NewApi")
    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("broad", Build.BOARD);
            json.put("bootloader", Build.BOOTLOADER);
            json.put("cpu_abi", Build.CPU_ABI);
            json.put("cpu_abi2", Build.CPU_ABI2);
            json.put("device", Build.DEVICE);
            json.put("display", Build.DISPLAY);
            // Build.getRadioVersion exists only from API 14 (ICE_CREAM_SANDWICH), so older devices
            // get an empty string here; the NewApi suppression relies on this check.
            json.put("radio_version", (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) ? Build.getRadioVersion() : "");
            json.put("fingerprint", Build.FINGERPRINT);
            json.put("hardware", Build.HARDWARE);
            json.put("host", Build.HOST);
            json.put("id", Build.ID);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("brand", Build.BRAND);
            json.put("serial", Build.SERIAL);
            json.put("product", Build.PRODUCT);
            json.put("build_tags", Build.TAGS);
            json.put("time", Build.TIME);
            json.put("build_type", Build.TYPE);
            json.put("user", Build.USER);
            json.put("mac", MacUtil.getMacAddress());
            json.put("android_id", AndroidIdUtil.getAndroidId(mContext));
        } catch (JSONException e) {
            // Unlike the other beans, a failed put makes this method return null instead of a
            // partial object, so callers of toJsonObject must check for null.
            json = null;
            e.printStackTrace();
        }
        return json;

    }

    @Override
    public Map<String, String> toMap() {
        // No map form exists for build info; callers always get null.
        return null;
    }

}
