package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad model of ad sdk used to manage click action info
 *
 * <ul>
 * <li>set ad info of resp</li>
 * <li>get click info of resp</li>
 * </ul>
 *
 */
public class ClickAction implements JsonSerializable, JsonParsable, Serializable {

    private static final long serialVersionUID = -8981805827874475013L;

    private int clickType;
    private String clickUrl;
    private int closed;

    /**
     * @return the clickType
     */
    public int getClickType() {
        return clickType;
    }

    /**
     * @param clickType
     *            the clickType to set
     */
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    /**
     * Parse ClickAction data from
     *
     * @param actionStr
     *            must be a null-safe param.
     */
    @Override
    public boolean parseJson(String actionStr) {
        // click_type, is_closed and click_url are all required; the fields change only if all
        // three read, so a false return leaves them as before.
        int tmpClickType;
        int tmpClosed;
        String tmpClickUrl;
        try {
            JSONObject adActInfoJson = new JSONObject(actionStr);
            tmpClickType = adActInfoJson.getInt("click_type");
            tmpClosed = adActInfoJson.getInt("is_closed");
            tmpClickUrl = adActInfoJson.getString("click_url");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        clickType = tmpClickType;
        clickUrl = tmpClickUrl;
        closed = tmpClosed;
        return true;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public Object toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // The closed field is written under the key is_closed, and a null clickUrl leaves
            // click_url out of the JSON because org.json removes keys put with null.
            json.put("click_type", clickType).put("click_url", clickUrl).put("is_closed", closed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }

    /**
     * @return the clickUrl
     */
    public String getClickUrl() {
        return clickUrl;
    }

    public int getClosed() {
        return closed;
    }

}
