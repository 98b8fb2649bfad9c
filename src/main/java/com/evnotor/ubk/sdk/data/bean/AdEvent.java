package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad model of ad sdk used to manage download app ad event
 *
 * <ul>
 * <li>set model data of download ad</li>
 * <li>get model data of download ad</li>
 * <li>parse model data from string data</li>
 * <li>serialize model data to string data</li>
 * </ul>
 *
 */
public class AdEvent implements JsonSerializable, JsonParsable, Serializable {

    private static final long serialVersionUID = -5299751926964270099L;

    /**
     * JSON and map keys are event_id, type, sub_type, from_appid, to_appid, adid, adtype and ubit,
     * with s_time for startTime and e_time for endTime; both forms must keep the same names.
     */
    private int eventId;
    private int type;
    private int subType;
    private int fromAppId;
    private int toAppId;
    private int adId;
    private long startTime;
    private long endTime;
    private int adType;
    private String ubit;

    /**
     * @return the eventId
     */
    public int getEventId() {
        return eventId;
    }

    /**
     * @param eventId
     *            the eventId to set
     */
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Parse AdEvent data from
     *
     * @param adEvtStr
     *            must be a null-safe param.
     */
    @Override
    public boolean parseJson(String adEvtStr) {
        // Every key except adtype is required, and adtype defaults to 0 when absent. s_time and
        // e_time are read as long, so values beyond the int range are kept. Fields change only
        // after every read succeeds, so a false return leaves the event as it was.
        int tmpEventId;
        int tmpType;
        int tmpSubType;
        int tmpFromAppId;
        int tmpToAppId;
        int tmpAdId;
        int tmpAdType;
        String tmpUbit;
        long tmpStartTime;
        long tmpEndTime;

        try {
            JSONObject adEvtJson = new JSONObject(adEvtStr);
            tmpEventId = adEvtJson.getInt("event_id");
            tmpType = adEvtJson.getInt("type");
            tmpSubType = adEvtJson.getInt("sub_type");
            tmpFromAppId = adEvtJson.getInt("from_appid");
            tmpToAppId = adEvtJson.getInt("to_appid");
            tmpAdId = adEvtJson.getInt("adid");
            tmpAdType = adEvtJson.has("adtype") ? adEvtJson.getInt("adtype") : 0;
            tmpUbit = adEvtJson.getString("ubit");
            tmpStartTime = adEvtJson.getLong("s_time");
            tmpEndTime = adEvtJson.getLong("e_time");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        eventId = tmpEventId;
        type = tmpType;
        subType = tmpSubType;
        fromAppId = tmpFromAppId;
        toAppId = tmpToAppId;
        adId = tmpAdId;
        adType = tmpAdType;
        ubit = tmpUbit;
        startTime = tmpStartTime;
        endTime = tmpEndTime;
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
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();

        try {
            // A null ubit is left out of the JSON, because org.json removes keys put with null.
            json.put("event_id", eventId).put("type", type).put("sub_type", subType).put("from_appid", fromAppId)
                    .put("to_appid", toAppId).put("adid", adId).put("adtype", adType).put("ubit", ubit)
                    .put("s_time", startTime).put("e_time", endTime);
        } catch (JSONException e) {
            // A failing put stops the chain, leaving the keys after it out of the returned object.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("event_id", String.valueOf(eventId));
        map.put("type", String.valueOf(type));
        map.put("sub_type", String.valueOf(subType));
        map.put("from_appid", String.valueOf(fromAppId));
        map.put("to_appid", String.valueOf(toAppId));
        map.put("adid", String.valueOf(adId));
        map.put("adtype", String.valueOf(adType));
        // String.valueOf turns a null ubit into the text "null", so the map always holds a
        // non-null ubit value, unlike the JSON form.
        map.put("ubit", String.valueOf(ubit));
        map.put("s_time", String.valueOf(startTime));
        map.put("e_time", String.valueOf(endTime));

        return map;
    }

    /**
     * @param adType
     *            the adType to set
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * @param subType
     *            the subType to set
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param fromAppId
     *            the fromAppId to set
     */
    public void setFromAppId(int fromAppId) {
        this.fromAppId = fromAppId;
    }

    /**
     * @return the adType
     */
    public int getAdType() {
        return adType;
    }

    /**
     * @param toAppId
     *            the toAppId to set
     */
    public void setToAppId(int toAppId) {
        this.toAppId = toAppId;
    }

    /**
     * @return the subType
     */
    public int getSubType() {
        return subType;
    }

    /**
     * @param adId
     *            the adId to set
     */
    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * @return the startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * @return the endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * @return the fromAppId
     */
    public int getFromAppId() {
        return fromAppId;
    }

    /**
     * @return the toAppId
     */
    public int getToAppId() {
        return toAppId;
    }

    /**
     * @return the ubit
     */
    public String getUbit() {
        return ubit;
    }

    /**
     * @return the adId
     */
    public int getAdId() {
        return adId;
    }
}
