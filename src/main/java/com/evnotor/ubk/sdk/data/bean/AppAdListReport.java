/*
 * Top-level ad list payload: a timestamp plus a list of AppAdGroup entries under "applist".
 * parseJson passes each array element to AppAdGroup.parseJson and replaces both fields only when
 * the outer keys parse. toJsonObject writes the same layout back out, so its output can be read
 * again by parseJson.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表获取对象
 * 
 */
public class AppAdListReport implements JsonSerializable, JsonParsable, Serializable {
    private static final long SERIAL_VERSION_UID = 7933069399065994308L;
    private long timestamp;
    private List<AppAdGroup> appList;

    public long getTimestamp() {
        return timestamp;
    }

    public List<AppAdGroup> getAppList() {
        return appList;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAppList(List<AppAdGroup> appList) {
        this.appList = appList;
    }

    @Override
    public boolean parseJson(String content) {

        long timestamp;
        List<AppAdGroup> appList = new ArrayList<AppAdGroup>();

        try {
            JSONObject jObject = new JSONObject(content);
            // timestamp and applist are required. If either is missing, the method returns false
            // and the current fields stay unchanged.
            timestamp = jObject.getLong("timestamp");
            JSONArray ary = jObject.getJSONArray("applist");
            for (int i = 0; i < ary.length(); i++) {
                JSONObject obj = (JSONObject)ary.get(i);
                AppAdGroup group = new AppAdGroup();
                // The group's return value is ignored, so a group that fails to parse is still
                // added with the fields it held by default.
                group.parseJson(obj.toString());
                appList.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        this.timestamp = timestamp;
        this.appList = appList;
        return true;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject report = new JSONObject();
        JSONArray ary = new JSONArray();
        // A null list is written as an empty array.
        if (null != appList) {
            for (int i = 0; i < appList.size(); i++) {
                ary.put(appList.get(i).toJsonObject());
            }
        }
        try {
            report.put("timestamp", timestamp).put("applist", ary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }
}
