/*
 * Holds an activation status per numeric type and converts it to and from a JSON array of
 * {"utype","status"} objects. initialize seeds the map and stores its JSON through PrefUtil, after
 * passing it to DataCipher.encrypt with the Android ID bytes. parseJson refills the same map that
 * toJsonObject reads, so a round trip keeps each utype/status pair.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnotor.ubk.sdk.util.AndroidIdUtil;
import com.evnotor.ubk.sdk.util.DataCipher;
import com.evnotor.ubk.sdk.util.Logger;
import com.evnotor.ubk.sdk.util.PrefUtil;

/**
 * 激活状态对象
 * 
 */
public class ActiveBean implements JsonSerializable, JsonParsable, Serializable {
    /**
     * Status values stored in the map; initialize gives every seeded type STATE_NONE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    private static final String ACTIVE_BEAN_TAG = "ACTIVE_BEAN";
    private static final long SERIAL_VERSION_UID = -7497982495065389796L;
    /**
     * Keyed by utype. It stays null until initialize, setStatusMap or a non-empty parseJson
     * creates it.
     */
    private Map<Integer, Integer> statusMap;

    public Map<Integer, Integer> getStatusMap() {
        return statusMap;
    }

    public void initialize(Context context) {
        this.statusMap = new HashMap<Integer, Integer>();
        // The map must be filled before toJsonString is called below, otherwise the stored JSON
        // would be the empty-array fallback. Here it yields five entries, each with status 0.
        int[] types = new int[] { 1, 2, 3, 4, 5 };
        for (int i = 0; i < types.length; i++) {
            statusMap.put(types[i], STATE_NONE);
        }
        // The preference entry therefore reflects the freshly reset map, replacing any earlier
        // activation state held under that key.
        PrefUtil.putString(context, "ubit_active", "ubit_active_list", DataCipher.encrypt(this.toJsonString(),
                AndroidIdUtil.getAndroidId(context).getBytes()));
        Logger.debug(ACTIVE_BEAN_TAG, "ubit_init");
    }

    public void setStatusMap(Map<Integer, Integer> statusMap) {
        this.statusMap = statusMap;
    }

    /**
     * @param content 格式 [{"utype": 1, "status": 0}, ...]
     */
    @Override
    public boolean parseJson(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray activeTypesArray = new JSONArray(content);

                // An empty array counts as success but leaves any existing map untouched. A
                // non-empty array replaces the map's contents.
                if (activeTypesArray.length() == 0) {
                    return true;
                }

                if (null == this.statusMap) {
                    this.statusMap = new HashMap<Integer, Integer>();
                } else {
                    statusMap.clear();
                }

                // A duplicate utype keeps the last status. If an element lacks a key, the
                // JSONException makes the method return false, with the map already cleared and
                // partly refilled.
                for (int i = 0; i < activeTypesArray.length(); i++) {
                    JSONObject obj = activeTypesArray.getJSONObject(i);
                    int utype = obj.getInt("utype");
                    int state = obj.getInt("status");
                    statusMap.put(utype, state);
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public String toJsonString() {
        Object json = toJsonObject();
        // toJsonObject returns null for a null or empty map, so the result falls back to "[]".
        return null == json ? new JSONArray().toString() : json.toString();
    }

    @Override
    public Object toJsonObject() {
        JSONArray ary = new JSONArray();
        if (null != statusMap && !statusMap.isEmpty()) {
            for (Map.Entry<Integer, Integer> entry : statusMap.entrySet()) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("utype", entry.getKey());
                    obj.put("status", entry.getValue());
                    ary.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // One failed put discards the whole array, so no partial list is ever
                    // returned.
                    ary = null;
                    break;
                }
            }
        } else {
            ary = null;
        }
        return ary;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

}
