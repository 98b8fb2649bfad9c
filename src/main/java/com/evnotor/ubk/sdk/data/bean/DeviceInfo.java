package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad model of ad sdk used to manager device info
 *
 * <ul>
 * <li>set info of device</li>
 * <li>get info of device</li>
 * </ul>
 *
 */

public class DeviceInfo implements JsonSerializable, JsonParsable, Serializable {

    /**
     * Each field maps to one snake_case key, for example netType to net_type, adrVer to adr_ver
     * and devTime to dev_time; toJsonObject and toMap must use the same names.
     */
    private static final long serialVersionUID = 4308494551677646920L;
    private String imei;
    private String imsi;
    private String screen;
    private String mobile;

    private int operators;
    private int netType;
    private String brand;
    private String adrVer;
    private long devTime;

    /**
     * @return the imei
     */
    public String getImei() {
        return imei;
    }

    /**
     * @return the imsi
     */
    public String getImsi() {
        return imsi;
    }

    /**
     * @param screen
     *            the screen to set
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * @param mobile
     *            the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @param operators the operators to set
     */
    public void setOperators(int operators) {
        this.operators = operators;
    }

    /**
     * @param brand
     *            the brand to set
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * @param adrVer
     *            the adrVer to set
     */
    public void setAdrVer(String adrVer) {
        this.adrVer = adrVer;
    }

    /**
     * @return the screen
     */
    public String getScreen() {
        return screen;
    }

    /**
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     *
     * @return the operators
     */
    public int getOperators() {
        return operators;
    }

    /**
     * @return the brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * @return the adrVer
     */
    public String getAdrVer() {
        return adrVer;
    }

    /**
     * @param netType
     *            the networkType to set
     */
    public void setNetType(int netType) {
        this.netType = netType;
    }

    /**
     * @param imsi
     *            the imsi to set
     */
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * @return the networkType
     */
    public int getNetType() {
        return netType;
    }

    /**
     * @param imei
     *            the imei to set
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * @param devTime
     *            the devTime to set
     */
    public void setDevTime(long devTime) {
        this.devTime = devTime;
    }

    /**
     * @return the devTime
     */
    public long getDevTime() {
        return devTime;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // Null strings such as an unset imsi are left out of this JSON, because org.json
            // removes a key put with null.
            json.put("imei", imei).put("imsi", imsi).put("screen", screen).put("mobile", mobile)
                    .put("operators", operators).put("net_type", netType).put("brand", brand).put("adr_ver", adrVer)
                    .put("dev_time", devTime);
        } catch (JSONException e) {
            // A failing put ends the chain, so the keys after it are missing from the returned
            // object.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        // The ints and devTime become decimal text, for example operators 2 gives "2"; null
        // strings stay null values here, unlike the JSON form where they are absent.
        Map<String, String> map = new HashMap<String, String>();

        map.put("imei", imei);
        map.put("imsi", imsi);
        map.put("screen", screen);
        map.put("mobile", mobile);
        map.put("operators", String.valueOf(operators));
        map.put("net_type", String.valueOf(netType));
        map.put("brand", brand);
        map.put("adr_ver", adrVer);
        map.put("dev_time", String.valueOf(devTime));

        return map;
    }

    @Override
    public boolean parseJson(String deviceInfoStr) {
        return false;
    }

}
