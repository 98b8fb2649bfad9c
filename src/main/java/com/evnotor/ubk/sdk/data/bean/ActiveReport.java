/*
 * Holds a signed batch of ad activation records and converts it to and from JSON. parseJson builds
 * one AdActiveInfo from each element of the activeList array. It commits sign, timestamp and the
 * list only after the whole array is handled, so a failure keeps the previous state. toJsonObject
 * writes the same keys back, and toMap flattens them into strings, reusing toJsonObject for the
 * list.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活信息
 *
 */
public class ActiveReport implements JsonSerializable, JsonParsable,
		Serializable {

	private static final long serialVersionUID = -3716483742187423768L;

	private String sign;// UB签名
	private List<AdActiveInfo> activeList;
	private long timestamp;
	private String sdkVer;

	/**
	 * The list starts empty rather than null, so a new instance serializes with an empty
	 * activeList array.
	 */
	public ActiveReport() {
		activeList = new ArrayList<AdActiveInfo>();
	}

	@Override
	public boolean parseJson(String json) {
		// Null or empty input returns false before any JSON work, leaving every field unchanged.
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		List<AdActiveInfo> activeList = new ArrayList<AdActiveInfo>();
		String sign = "";
		long timestamp = 0L;
		try {
			JSONObject jsonObject = new JSONObject(json);
			if(jsonObject.has("sign")){
				sign = jsonObject.getString("sign");
			}
			if(jsonObject.has("timestamp")){
				timestamp = jsonObject.getLong("timestamp");
			}
			if(jsonObject.has("sdk_ver")){
				jsonObject.getString("sdk_ver");
			}
			// activeList is required: a missing key throws JSONException and the method returns
			// false. sign and timestamp are optional and fall back to "" and 0.
			JSONArray activeListArray = jsonObject.getJSONArray("activeList");
			for (int i = 0; i < activeListArray.length(); i++) {
				// An element that is not a JSON object throws ClassCastException, which is caught
				// below and reported as false.
				JSONObject item = (JSONObject) activeListArray.get(i);
				AdActiveInfo activeInfo = new AdActiveInfo();
				activeInfo.parseJson(item.toString());
				activeList.add(activeInfo);
			}
			
			// These are assigned only after every element is handled, so a failed parse never
			// leaves a half-updated report.
			this.sign = sign;
			this.timestamp = timestamp;
			this.activeList = activeList;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		} catch (ClassCastException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public String toJsonString() {
		return toJsonObject().toString();
	}

	@Override
	public Object toJsonObject() {
		JSONObject obj = new JSONObject();
		JSONArray activeListObj = new JSONArray();

		// A null list still produces an empty array under activeList.
		if (activeList != null) {
			for (int i = 0; i < activeList.size(); i++) {
				activeListObj.put(activeList.get(i).toJsonObject());
			}
		}
		try {
			// Android's JSONObject.put drops the key when the value is null, so a null sign or
			// sdkVer is left out of the output.
			obj.put("sign", sign);
			obj.put("timestamp", timestamp);
			obj.put("sdk_ver", sdkVer);
			obj.put("activeList", activeListObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> map = new HashMap<String, String>();

		// Nulls become text here: a null sign becomes "", while a null sdkVer becomes "null"
		// through String.valueOf.
		map.put("sign", sign != null ? sign : "");
		map.put("timestamp", String.valueOf(timestamp));
		map.put("sdk_ver", String.valueOf(sdkVer));
		// The list is serialized again through toJsonObject and stored as the array's JSON text,
		// for example "[]" for an empty list.
		map.put("activeList", activeList != null ? String.valueOf(((JSONObject) toJsonObject()).opt("activeList")) : "");

		return map;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public List<AdActiveInfo> getActiveList() {
		return activeList;
	}

	public void setActiveList(List<AdActiveInfo> activeList) {
		this.activeList = activeList;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getSdkVer() {
		return sdkVer;
	}

	public void setSdkVer(String sdkVer) {
		this.sdkVer = sdkVer;
	}

}
