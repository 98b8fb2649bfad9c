/*
 * Describes one newly installed application (name, package, version, creation and modification
 * times, type) and writes it as a flat JSON object. It offers no parsing, and toMap returns null,
 * so only toJsonObject and toJsonString produce output.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新应用对象
 * 
 */
public class AppInstallInfo implements JsonSerializable, Serializable {

    private static final long SERIAL_VERSION_UID = -5776333274600807679L;

    private String appName;
    private String pkgName;
    private String appVersion;
    private long createTime;
    private long modifyTime;
    /**
     * Defaults to 1 unless setAppType changes it.
     */
    private int appType = 1;

    public AppInstallInfo() {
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

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getAppType() {
        return appType;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject appInfo = new JSONObject();
        try {
            // The times are written unchanged, with no unit conversion. A null name, package or
            // version leaves that key out.
            appInfo.put("app_name", appName).put("pkg_name", pkgName).put("app_ver", appVersion)
                    .put("app_c_time", createTime).put("app_type", appType)
                    .put("app_m_time", modifyTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

}
