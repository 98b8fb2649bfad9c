/*
 * Holds one display record of four values, set through setters, and exports them in two shapes.
 * The JSON object uses the keys timestamp, screen, ad_type and debug. The string map uses the same
 * keys, with the numbers turned into decimal text. toJsonString is built from toJsonObject, so
 * both JSON forms carry the same keys.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDisplayInfo implements JsonSerializable, Serializable {

    private static final long serialVersionUID = 5790622161122451962L;
    private long timestamp;
    private String screen;
    private int adType;
    private int debug;

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp
     *            the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @param screen
     *            the screen to set
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * @param adType
     *            the adType to set
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * @return the adType
     */
    public int getAdType() {
        return adType;
    }

    /**
     * @return the screen
     */
    public String getScreen() {
        return screen;
    }

    /**
     * @param debug
     *            the debug to set
     */
    public void setDebug(int debug) {
        this.debug = debug;
    }

    /**
     * @return the debug
     */
    public int getDebug() {
        return debug;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // If a put throws JSONException, the stack trace is printed and the partly filled
            // object is still returned rather than null. With Android's JSONObject, a null screen
            // removes the screen key instead of storing a value.
            json.put("timestamp", timestamp).put("screen", screen).put("ad_type", adType).put("debug", debug);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("timestamp", String.valueOf(timestamp));
        // Unlike the numeric entries, screen is stored as is, so a null screen gives a null value
        // under the screen key.
        map.put("screen", screen);
        map.put("ad_type", String.valueOf(adType));
        map.put("debug", String.valueOf(debug));

        return map;
    }

}
