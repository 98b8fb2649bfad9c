package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad model of ad sdk used to manage download app ad such as
 *
 * <ul>
 * <li>set model data of download ad</li>
 * <li>get model data of download ad</li>
 * <li>parse model data from string data</li>
 * <li>serialize model data to string data</li>
 * </ul>
 *
 */
public class DownloadAd implements JsonSerializable, JsonParsable, Serializable {

    private static final long serialVersionUID = -3817290447170484098L;
    private int appId;
    private int adType;
    private int adId;
    private String ubit;
    private String downUrl;
    private String pkgName;
    private int status;

    private String appName;
    private String extra;
    private int type;


    public int getType() {
        return type;
    }

    public DownloadAd(){

    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Empty download URLs are stored as "" rather than null so that down_url stays present in
     * toJsonObject.
     */
    public DownloadAd(AdItem item, String ubit){
        this.appId=item.getAppId();
        this.ubit=ubit;
        this.downUrl=!TextUtils.isEmpty(item.getAdDownUrl())?item.getAdDownUrl():"";
        this.appName=!TextUtils.isEmpty(item.getAdDefDownUrl())?item.getAdDefDownUrl():"";
        this.pkgName=item.getPkgName();
        this.extra=item.getMd5Sign();
        this.adId=item.getAdId();
        this.adType=item.getAdType();

        // Objects built from an AdItem always get type 3; the no-argument constructor leaves type
        // at 0.
        this.type= 3;
    }

    /**
     * Parse DownloadAd data from
     *
     * @param downAdStr
     *            must be a null-safe param.
     */
    @Override
    public boolean parseJson(String downAdStr) {
        // appid, adid, ubit, down_url and pkg_name are required, and adtype defaults to 0 when
        // absent. Fields are assigned only after all reads succeed, so a false return changes
        // nothing. Parsing never sets appName, extra or type; status is kept when absent.
        int tmpAppId;
        int tmpStatus = status;
        int tmpAdId;
        int tmpAdType;
        String tmpUbit;
        String tmpDownUrl;
        String tmpPkgName;
        try {
            JSONObject downAdInfoJson = new JSONObject(downAdStr);
            tmpAppId = downAdInfoJson.getInt("appid");
            tmpAdId = downAdInfoJson.getInt("adid");
            tmpAdType = downAdInfoJson.has("adtype") ? downAdInfoJson.getInt("adtype") : 0;
            tmpUbit = downAdInfoJson.getString("ubit");
            tmpDownUrl = downAdInfoJson.getString("down_url");
            tmpPkgName = downAdInfoJson.getString("pkg_name");
            if (downAdInfoJson.has("status")) {
                tmpStatus = downAdInfoJson.getInt("status");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        appId = tmpAppId;
        adType = tmpAdType;
        adId = tmpAdId;
        ubit = tmpUbit;
        downUrl = tmpDownUrl;
        pkgName = tmpPkgName;
        status = tmpStatus;
        return true;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    /**
     * @param ubit the ubit to set
     */
    public void setUbit(String ubit) {
        this.ubit = ubit;
    }

    /**
     * @param appId
     *            the appId to set
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // appName, extra and type are not written at all.
            json.put("appid", appId).put("adid", adId).put("adtype", adType).put("ubit", ubit).put("down_url", downUrl)
                    .put("pkg_name", pkgName).put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * @param downUrl
     *            the downUrl to set
     */
    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * @param adType
     *            the adType to set
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

    /**
     * @param pkgName
     *            the pkgName to set
     */
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * @param adId
     *            the adId to set
     */
    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * @return the appId
     */
    public int getAppId() {
        return appId;
    }

    /**
     * @return the ubit
     */
    public String getUbit() {
        return ubit;
    }

    /**
     * @return the adType
     */
    public int getAdType() {
        return adType;
    }

    /**
     * @return the downUrl
     */
    public String getDownUrl() {
        return downUrl;
    }

    /**
     * @return the pkgName
     */
    public String getPkgName() {
        return pkgName;
    }

    /**
     * @return the adId
     */
    public int getAdId() {
        return adId;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }


}
