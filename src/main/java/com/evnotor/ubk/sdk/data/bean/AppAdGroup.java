/*
 * Groups the ads of one application under its id, name, package name and sort value, and converts
 * the group to and from JSON, with the ads under "adlist". parseJson builds a new AdItem for each
 * array element and stamps it with the group's appid and pkg_name, so items take those values even
 * when their own JSON differs. Fields change only after the whole group parses.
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
 * 应用广告组对象
 */
public class AppAdGroup implements JsonSerializable, JsonParsable, Serializable {
    private static final long SERIAL_VERSION_UID = -6542577648736957567L;
    private long appId;
    private String appName;
    private String pkgName;
    private int sort;
    private List<AdItem> adList;

    public AppAdGroup() {
    }

    public long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getSort() {
        return sort;
    }

    public List<AdItem> getAdList() {
        return adList;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setAdList(List<AdItem> adList) {
        this.adList = adList;
    }

    @Override
    public boolean parseJson(String content) {
        int appId, sort;
        String appName, pkgName;
        List<AdItem> adList = new ArrayList<AdItem>();

        appName = pkgName = "";

        try {
            JSONObject jsonObject = new JSONObject(content);
            // appid, appname, sort and adlist are required. pkg_name is optional and defaults to
            // an empty string.
            appId = jsonObject.getInt("appid");
            appName = jsonObject.getString("appname");
            pkgName = jsonObject.has("pkg_name") ? jsonObject.getString("pkg_name") : pkgName;
            sort = jsonObject.getInt("sort");
            JSONArray jarray = jsonObject.getJSONArray("adlist");
            for (int i = 0; i < jarray.length(); i++) {
                // An element that is not a JSON object throws ClassCastException, which the
                // JSONException catch below does not handle.
                JSONObject jobj = (JSONObject)jarray.get(i);
                AdItem item = new AdItem();
                // The item's return value is not used. An item whose parse fails is still added,
                // carrying only the appId and pkgName set next.
                item.parseJson(jobj.toString());
                item.setAppId(appId);
                item.setPkgName(pkgName);
                adList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        this.appId = appId;
        this.appName = appName;
        this.pkgName = pkgName;
        this.sort = sort;
        this.adList = adList;
        return true;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject group = new JSONObject();
        JSONArray ary = new JSONArray();
        // A null list is written as an empty "adlist" array.
        if (null != adList) {
            for (int i = 0; i < adList.size(); i++) {
                ary.put(adList.get(i).toJsonObject());
            }
        }
        try {
            group.put("appid", appId).put("appname", appName).put("pkg_name", pkgName)
                    .put("sort", sort).put("adlist", ary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

}
