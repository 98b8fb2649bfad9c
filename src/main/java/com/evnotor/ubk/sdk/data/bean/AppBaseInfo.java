/*
 * Carries the identity of the host application and the SDK (id, package, versions, channel,
 * signature, tag) for sending. It can be written as JSON through toJsonObject or as string pairs
 * through toMap. Both forms use the same keys, and appName is held but written by neither. No
 * parsing is provided, so values arrive only through the setters.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用相关信息对象
 * 
 */
public class AppBaseInfo implements JsonSerializable, Serializable {
    private static final long SERIAL_VERSION_UID = 4943554469092413327L;
    private int appid;
    private String appName;
    private String pkgName;
    private String appVersion;
    private String sdkVersion;
    private String channel;
    private String appSign;
    private String tag;

    public int getAppid() {
        return appid;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getTag() {
        return tag;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject baseInfo = new JSONObject();
        try {
            // org.json leaves out keys whose value is null, so an unset string field is absent
            // from the JSON.
            baseInfo.put("appid", appid).put("pkg_name", pkgName).put("app_ver", appVersion)
                    .put("sdk_ver", sdkVersion).put("channel", channel).put("app_sign", appSign)
                    .put("tag", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseInfo;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        // appid becomes its decimal string, for example 42 gives "42". An unset string field
        // appears as a null value in the map, unlike the JSON form, which leaves it out.
        map.put("appid", String.valueOf(appid));
        map.put("pkg_name", pkgName);
        map.put("app_ver", appVersion);
        map.put("sdk_ver", sdkVersion);
        map.put("channel", channel);
        map.put("app_sign", appSign);
        map.put("tag", tag);
        return map;
    }

}
