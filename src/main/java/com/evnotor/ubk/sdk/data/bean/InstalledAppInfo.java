/*
 * Records one installed application's package, name, version, install and update times, a
 * start/end time pair and a list of TimeRange launch records, with JSON in both directions.
 * parseJson reads every key into local variables and assigns them together only on success.
 * toJsonObject writes the values as stored, which is the format parseJson reads back.
 * toJsonObjectInSeconds divides the launch-record times by 1000 and keeps install and update times
 * as stored. It also drops the top-level start and end keys and, when the list is empty, turns the
 * start/end pair into a single record.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息对象
 * 
 */
public class InstalledAppInfo implements JsonSerializable, JsonParsable, Serializable {
    private static final long SERIAL_VERSION_UID = 964797717767300159L;
    /**
     * Strings start empty and the list starts empty, so even an object whose parse failed
     * serialises without nulls unless a setter stores one.
     */
    private String packageName = "";
    private String appName = "";
    private int versionCode = 0;
    private String versionName = "";
    private long startTime = 0;
    private long endTime = 0;;
    private long firstInstallTime = 0;
    private long lastUpdateTime = 0;
    /**
     * Each TimeRange holds one start and one end time. The list stays empty when no launch was
     * recorded.
     */
    private List<TimeRange> startCounts = new ArrayList<TimeRange>();

    public InstalledAppInfo() {
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<TimeRange> getStartCounts() {
        return startCounts;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartCounts(List<TimeRange> startCounts) {
        this.startCounts = startCounts;
    }

    @Override
    public boolean parseJson(String content) {
        // Null or empty content returns false without touching any field.
        if (!TextUtils.isEmpty(content)) {
            String packageName, appName, versionName;
            int versionCode;
            long firstInstallTime, lastUpdateTime, startTime, endTime;
            List<TimeRange> startCounts = new ArrayList<TimeRange>();

            try {
                JSONObject jsonObject = new JSONObject(content);

                // All nine keys, including startcount, are required. Any missing key throws
                // JSONException, so the method returns false with the object unchanged.
                packageName = jsonObject.getString("packagename");
                appName = jsonObject.getString("appname");
                versionCode = jsonObject.getInt("versioncode");
                versionName = jsonObject.getString("versionname");
                startTime = jsonObject.getLong("starttime");
                endTime = jsonObject.getLong("endtime");
                firstInstallTime = jsonObject.getLong("firstinstalltime");
                lastUpdateTime = jsonObject.getLong("lastupdatetime");

                JSONArray array = jsonObject.getJSONArray("startcount");

                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        TimeRange rng = new TimeRange();
                        // Each record needs both starttime and endtime. One missing key fails the
                        // whole parse, not just that record.
                        rng.setStartTime(obj.getLong("starttime"));
                        rng.setEndTime(obj.getLong("endtime"));
                        startCounts.add(rng);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            this.packageName = packageName;
            this.appName = appName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.firstInstallTime = firstInstallTime;
            this.lastUpdateTime = lastUpdateTime;
            this.startTime = startTime;
            this.endTime = endTime;
            this.startCounts = startCounts;
            return true;
        }

        return false;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("packagename", packageName);
            appInfo.put("appname", appName);
            appInfo.put("versioncode", versionCode);
            appInfo.put("versionname", versionName);
            appInfo.put("starttime", startTime);
            appInfo.put("endtime", endTime);
            appInfo.put("firstinstalltime", firstInstallTime);
            appInfo.put("lastupdatetime", lastUpdateTime);

            JSONArray jarray = new JSONArray();
            if (null != startCounts && startCounts.size() != 0) {
                for (int i = 0; i < startCounts.size(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("starttime", startCounts.get(i).getStartTime());
                    obj.put("endtime", startCounts.get(i).getEndTime());
                    // put(i, obj) fills index i, which matches appending because i runs upward
                    // from 0.
                    jarray.put(i, obj);
                }
            }
            appInfo.put("startcount", jarray);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null rather than a partial object, so the caller receives either a full
            // object or nothing.
            return null;
        }
        return appInfo;
    }

    public Object toJsonObjectInSeconds() {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("packagename", packageName);
            appInfo.put("appname", appName);
            appInfo.put("versioncode", versionCode);
            appInfo.put("versionname", versionName);
            // Install and update times are written as stored here, while the launch records below
            // are converted to seconds.
            appInfo.put("firstinstalltime", firstInstallTime);
            appInfo.put("lastupdatetime", lastUpdateTime);

            JSONArray jarray = new JSONArray();
            if (null != startCounts && startCounts.size() != 0) {
                for (int i = 0; i < startCounts.size(); i++) {
                    JSONObject obj = new JSONObject();
                    // Integer division truncates, for example 12345 ms becomes 12.
                    obj.put("starttime", startCounts.get(i).getStartTime() / 1000);
                    obj.put("endtime", startCounts.get(i).getEndTime() / 1000);
                    jarray.put(i, obj);
                }
            } else {
                // 无启动记录时，以 starttime/endtime 作为唯一一条记录
                if (startTime != 0) {
                    // Only a nonzero startTime produces a record; with 0 the array stays empty.
                    // For example, startTime 5000 and endTime 9999 give {starttime:5, endtime:9}.
                    JSONObject obj = new JSONObject();
                    obj.put("starttime", startTime / 1000);
                    obj.put("endtime", endTime / 1000);
                    jarray.put(0, obj);
                }
            }
            appInfo.put("startcount", jarray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return appInfo;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }
}
