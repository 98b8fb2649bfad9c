/*
 * Describes one advertisement: ids, texts, several URLs, package data, and nested ClickAction and
 * PopupConfig objects, read from and written to JSON. parseJson fills local variables first and
 * copies them into the fields only after every required key has been read, so a failed parse
 * leaves the object as it was. parseJson never reads appId. AppAdGroup.parseJson sets appId on
 * each item it parses, together with the group's package name. toJsonObject writes the same keys
 * plus appid.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告对象
 */
public class AdItem implements JsonSerializable, JsonParsable, Serializable {
    private static final long SERIAL_VERSION_UID = 3565772889726672132L;
    private int adId;
    private int adType;
    private String adTitle;
    private String adDesc;
    private String adUrl;
    private String adDownUrl; // 广告点击下载
    private String adDefDownUrl; // 广告默认下载
    private String pkgName;
    private String md5Sign;
    private String logo;
    private String expand;
    private ClickAction clickDo;
    private PopupConfig showInfo;
    /**
     * Id of the owning application. It is set only through a constructor or setAppId, never by
     * this class's parseJson.
     */
    private int appId;

    public AdItem() {
    }

    /**
     * Sets only the fields needed to locate a download. Title, description, adUrl, md5Sign, logo,
     * expand and both nested objects stay null.
     */
    public AdItem(int app, int adid, int adtype, String pkgname, String adDownUrl,
            String adDefDownUrl) {
        super();
        this.appId = app;
        this.adId = adid;
        this.adType = adtype;
        this.pkgName = pkgname;
        this.adDownUrl = adDownUrl;
        this.adDefDownUrl = adDefDownUrl;
    }

    /**
     * Same as the six-argument constructor, but also sets md5Sign and stores url in logo.
     */
    public AdItem(int app, int adid, int adtype, String pkgname, String adDownUrl,
            String adDefDownUrl, String md5sign, String url) {
        super();
        this.appId = app;
        this.adId = adid;
        this.adType = adtype;
        this.pkgName = pkgname;
        this.adDownUrl = adDownUrl;
        this.adDefDownUrl = adDefDownUrl;
        this.md5Sign = md5sign;
        this.logo = url;
    }

    public int getAppId() {
        return appId;
    }

    public int getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdDownUrl() {
        return adDownUrl;
    }

    public String getAdDefDownUrl() {
        return adDefDownUrl;
    }

    public String getPkgName() {
        return pkgName;
    }

    public ClickAction getClickDo() {
        return clickDo;
    }

    public PopupConfig getShowInfo() {
        return showInfo;
    }

    public String getMd5Sign() {
        return md5Sign;
    }

    public String getLogo() {
        return logo;
    }

    public String getExpand() {
        return expand;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAdDownUrl(String adDownUrl) {
        this.adDownUrl = adDownUrl;
    }

    public void setAdDefDownUrl(String adDefDownUrl) {
        this.adDefDownUrl = adDefDownUrl;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setClickDo(ClickAction clickDo) {
        this.clickDo = clickDo;
    }

    public void setShowInfo(PopupConfig showInfo) {
        this.showInfo = showInfo;
    }

    public void setMd5Sign(String md5Sign) {
        this.md5Sign = md5Sign;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    @Override
    public boolean parseJson(String content) {
        int adId, adType;
        String adTitle, adDesc, adUrl, adDownUrl, adDefDownUrl, pkgName, md5Sign, logo, expand;
        ClickAction clickDo;
        PopupConfig showInfo;

        // Defaults for the optional keys below when they are absent. Required keys either
        // overwrite these values or throw.
        adTitle = adDesc = adUrl = adDownUrl = adDefDownUrl = md5Sign = logo = expand = "";
        pkgName = "";
        // Nested objects are parsed into fresh instances, so the current clickDo and showInfo are
        // replaced only when the whole parse succeeds.
        clickDo = new ClickAction();
        showInfo = new PopupConfig();

        try {
            JSONObject jsonObject = new JSONObject(content);
            // ad_id through ad_def_down_url, plus clickdo and showinfo, are required. A missing
            // key throws JSONException, and the method returns false with no field changed.
            adId = jsonObject.getInt("ad_id");
            adType = jsonObject.getInt("ad_type");
            adTitle = jsonObject.getString("ad_title");
            adDesc = jsonObject.getString("ad_desc");
            adUrl = jsonObject.getString("ad_url");
            adDownUrl = jsonObject.getString("ad_down_url");
            adDefDownUrl = jsonObject.getString("ad_def_down_url");
            // pkg_name, md5_sign, logo and expand are optional and stay an empty string when
            // absent.
            pkgName = jsonObject.has("pkg_name") ? jsonObject.getString("pkg_name") : pkgName;
            md5Sign = jsonObject.has("md5_sign") ? jsonObject.getString("md5_sign") : md5Sign;
            logo = jsonObject.has("logo") ? jsonObject.getString("logo") : logo;
            expand = jsonObject.has("expand") ? jsonObject.getString("expand") : expand;
            clickDo.parseJson(jsonObject.getJSONObject("clickdo").toString());
            showInfo.parseJson(jsonObject.getJSONObject("showinfo").toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        // Reached only when every read succeeded, so the update is all or nothing.
        this.adId = adId;
        this.adType = adType;
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.adUrl = adUrl;
        this.adDownUrl = adDownUrl;
        this.adDefDownUrl = adDefDownUrl;
        this.pkgName = pkgName;
        this.md5Sign = md5Sign;
        this.logo = logo;
        this.clickDo = clickDo;
        this.showInfo = showInfo;
        this.expand = expand;
        return true;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject item = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null clickDo, showInfo or string
            // field is left out of the output rather than written as null.
            item.put("appid", appId).put("ad_id", adId).put("ad_type", adType)
                    .put("ad_title", adTitle).put("ad_desc", adDesc).put("ad_url", adUrl)
                    .put("ad_down_url", adDownUrl).put("ad_def_down_url", adDefDownUrl)
                    .put("pkg_name", pkgName).put("md5_sign", md5Sign).put("logo", logo)
                    .put("clickdo", clickDo == null ? null : clickDo.toJsonObject())
                    .put("showinfo", showInfo == null ? null : showInfo.toJsonObject())
                    .put("expand", expand);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }
}
