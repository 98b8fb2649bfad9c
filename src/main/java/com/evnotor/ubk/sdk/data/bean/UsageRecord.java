/*
 * Collects InstalledAppInfo entries keyed by package name in a ConcurrentHashMap, together with a
 * creation time and a report time. reset starts a new, empty collection, and parseJson restores
 * one from the JSON that toJsonObject writes. toJsonObjectInSeconds produces the same structure
 * with the record's times divided by 1000, using each entry's own seconds format.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已安装应用记录对象
 * 
 */
public class UsageRecord implements JsonSerializable, JsonParsable, Serializable {
    private static final long SERIAL_VERSION_UID = -4576949850968823888L;
    private long createTime;
    private long reportTime;
    /**
     * Keyed by InstalledAppInfo package name. A second entry with the same package replaces the
     * first.
     */
    private ConcurrentHashMap<String, InstalledAppInfo> appList;

    public UsageRecord() {
        reset();
    }

    /**
     * Stamps createTime with the current time in milliseconds, sets reportTime to 0 and swaps in a
     * new empty map. It always returns true.
     */
    public boolean reset() {
        this.createTime = System.currentTimeMillis();
        this.reportTime = 0;
        this.appList = new ConcurrentHashMap<String, InstalledAppInfo>();
        return true;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public ConcurrentHashMap<String, InstalledAppInfo> getAppList() {
        return appList;
    }

    public void setAppList(ConcurrentHashMap<String, InstalledAppInfo> appList) {
        this.appList = appList;
    }

    @Override
    public boolean parseJson(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsobject = new JSONObject(content);
                long createtime = jsobject.getLong("createtime");
                // reporttime is optional and defaults to 0. createtime and applist are required.
                long reportTime = jsobject.has("reporttime") ? jsobject.getLong("reporttime")
                        : 0;
                JSONArray appList = jsobject.getJSONArray("applist");

                // Entries are added to the existing map without clearing it, so parsing into a
                // non-empty record merges the two. An entry whose own parse fails keeps its
                // default empty package name, so all such entries share that one key.
                if (appList.length() != 0) {
                    for (int i = 0; i < appList.length(); i++) {
                        JSONObject obj = appList.getJSONObject(i);
                        InstalledAppInfo info = new InstalledAppInfo();
                        info.parseJson(obj.toString());
                        this.appList.put(info.getPackageName(), info);
                    }
                }
                // The times change only after every entry is read. A JSONException partway through
                // leaves the entries already added in the map, while the times stay unchanged.
                this.createTime = createtime;
                this.reportTime = reportTime;

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("createtime", createTime);
            obj.put("reporttime", reportTime);

            JSONArray arr = new JSONArray();

            for (Map.Entry<String, InstalledAppInfo> entry : appList.entrySet()) {
                arr.put(entry.getValue().toJsonObject());
            }

            obj.put("applist", arr);
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned only when a put threw JSONException.
        return null;
    }

    public Object toJsonObjectInSeconds() {
        JSONObject obj = new JSONObject();
        try {
            // Converts to seconds by integer division, for example 1500 ms gives 1.
            obj.put("createtime", createTime / 1000);
            obj.put("reporttime", reportTime / 1000);

            JSONArray arr = new JSONArray();

            for (Map.Entry<String, InstalledAppInfo> entry : appList.entrySet()) {
                arr.put(entry.getValue().toJsonObjectInSeconds());
            }

            obj.put("applist", arr);
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

}
