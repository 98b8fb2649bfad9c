/*
 * Wraps a list of DownloadAd entries and converts it to and from JSON shaped as a down_list array.
 * parseJson hands each array element's text to DownloadAd.parseJson. toJsonObject writes each
 * entry's own toJsonObject back into the array. The list starts empty and is replaced as a whole
 * only when parsing succeeds. getDownList returns the live list, so a caller's edits change this
 * object.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
public class DownloadAdList implements JsonParsable, JsonSerializable, Serializable {

    private static final long serialVersionUID = 3121806784407139431L;
    private List<DownloadAd> downList;

    public DownloadAdList() {
        downList = new ArrayList<DownloadAd>();
    }

    /**
     * @return the downList
     */
    public List<DownloadAd> getDownList() {
        return downList;
    }

    /**
     * @param downList
     *            the downList to set
     */
    public void setDownList(List<DownloadAd> downList) {
        this.downList = downList;
    }

    @Override
    public boolean parseJson(String downAdListStr) {
        // Null or empty input returns false and keeps the current list.
        if (TextUtils.isEmpty(downAdListStr)) {
            return false;
        }
        List<DownloadAd> tmpDownList = new ArrayList<DownloadAd>();
        try {
            JSONObject downAdListJson = new JSONObject(downAdListStr);
            JSONArray downAdJsonArray = downAdListJson.getJSONArray("down_list");
            for (int index = 0; index < downAdJsonArray.length(); index++) {
                JSONObject downAdJson = (JSONObject) downAdJsonArray.get(index);
                DownloadAd downAd = new DownloadAd();
                // The result of DownloadAd.parseJson is ignored, so an element missing a required
                // key is still added. It then holds default values (0 and null) in place of the
                // missing data.
                downAd.parseJson(downAdJson.toString());
                tmpDownList.add(downAd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The list is assigned only after the whole array has been read, so a JSONException leaves
        // the previous list untouched.
        downList = tmpDownList;
        return true;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            // A null list set through setDownList still yields an object with an empty down_list
            // array.
            if (downList != null) {
                for (int index = 0; index < downList.size(); index++) {
                    jsonArray.put(index, downList.get(index).toJsonObject());
                }
            }
            json.put("down_list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

}
