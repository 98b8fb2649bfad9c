package com.evnotor.ubk.sdk.data.bean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad model of ad sdk used to
 *
 * <ul>
 * <li>set ad info of req</li>
 * <li>get ad info of req</li>
 * </ul>
 *
 */
public class ApiRequest implements JsonSerializable {

    /**
     * Both toJsonObject and toMap use the keys devid, appid, sdk_ver, app_ver, channel, os_type,
     * sign and data, so a rename must change both methods.
     */
    private long deviceId;
    private int appId;
    private String sdkVer;
    private String appVer;
    private String channel;
    private int osType;
    private String sign;
    private String data;

    /**
     * @return the deviceId
     */
    public long getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param appId
     *            the appId to set
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * @param sdkVer
     *            the sdkVer to set
     */
    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    /**
     * @param osType
     *            the osType to set
     */
    public void setOsType(int osType) {
        this.osType = osType;
    }

    /**
     * @param appVer
     *            the appVer to set
     */
    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    /**
     * @param channel
     *            the channel to set
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * @param sign the sign to set
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(String data) {
        this.data = data;
    }

    public int getAppId() {
        return appId;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getChannel() {
        return channel;
    }

    public int getOsType() {
        return osType;
    }

    public String getSign() {
        return sign;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        // org.json drops a key whose value is null, so unset string fields are absent from this
        // JSON while toMap still lists them.
        JSONObject json = new JSONObject();
        try {
            json.put("devid", deviceId).put("appid", appId).put("sdk_ver", sdkVer).put("app_ver", appVer)
                    .put("channel", channel).put("os_type", osType).put("sign", sign).put("data", data);
        } catch (JSONException e) {
            // A failing put stops the chain, so the returned object holds only the keys put before
            // it.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        // Numbers become decimal text, for example appId 12 gives "12"; unset strings stay null
        // values here rather than the text "null".
        Map<String, String> map = new HashMap<String, String>();

        map.put("devid", String.valueOf(deviceId));
        map.put("appid", String.valueOf(appId));
        map.put("sdk_ver", sdkVer);
        map.put("app_ver", appVer);
        map.put("channel", channel);
        map.put("os_type", String.valueOf(osType));
        map.put("sign", sign);
        map.put("data", data);

        return map;
    }

}
