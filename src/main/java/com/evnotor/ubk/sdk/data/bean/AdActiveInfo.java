/*
 * Describes one ad activation: source and target app IDs, an ad ID and type, a ubit string, a
 * target package name and an install event value. parseJson reads these from snake_case keys, and
 * toJsonObject writes the same keys, so an object round-trips through JSON. ActiveReport nests
 * objects of this type in its activeList. toMap yields no map and returns null.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活信息
 *
 */
public class AdActiveInfo implements JsonSerializable, JsonParsable,Serializable{

	private static final long serialVersionUID = 6184933631857327634L;

	private int fromAppId;// 来源的AppID
	private int toAppId;// 激活后目标APPID
	private int adId;// 广告ID
	private int adType;
	private String  ubit;// UbitKey
	private String pkgName;//目标应用包名
	/**
	 * A newly built object holds 0 here, while parseJson uses 1 when event_installed is absent.
	 */
	private int eventInstalled = 0;//安装事件类型

	public AdActiveInfo() {
		super();
	}
	
	public AdActiveInfo(int fromAppId, int toAppId, int adId, int adType, String ubit, String pkgName
			, int eventInstalled) {
		super();
		this.fromAppId = fromAppId;
		this.toAppId = toAppId;
		this.adId = adId;
		this.adType = adType;
		this.ubit = ubit;
		this.pkgName = pkgName;
		this.eventInstalled = eventInstalled;
	}

	@Override
	public boolean parseJson(String json) {
		// These are defaults for the optional keys. They reach the fields only when all three
		// required keys are present.
		String ubit = "";
		String pkgName ="";
		int eventInstalled = 1;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// from_appid, to_appid and adid are required: a missing or non-integer value throws
			// JSONException, the method returns false and no field changes.
			int srcAppID = jsonObject.getInt("from_appid");
			int dstAppID = jsonObject.getInt("to_appid");
			int adId = jsonObject.getInt("adid");
			int adType = 0;
			if(jsonObject.has("adtype")){
				adType = jsonObject.getInt("adtype");
			}
			if(jsonObject.has("ubit")){
				ubit = jsonObject.getString("ubit");
			}
			if(jsonObject.has("pkg_name")){
				pkgName = jsonObject.getString("pkg_name");
			}
			if(jsonObject.has("event_installed")){
				eventInstalled = jsonObject.getInt("event_installed");
			}
			
			// All fields are written together after every read succeeds, so a failed parse never
			// mixes old and new values.
			this.fromAppId = srcAppID;
			this.toAppId = dstAppID;
			this.adId = adId;
			this.adType = adType;
			this.ubit = ubit;
			this.pkgName = pkgName;
			this.eventInstalled = eventInstalled;

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		} 
	}

	@Override
	public String toJsonString() {
		return toJsonObject().toString();
	}

	@Override
	public Object toJsonObject() {
		JSONObject obj = new JSONObject();
		try {
			// Android's JSONObject.put drops a key whose value is null, so a null ubit or pkgName
			// is left out of the output.
			obj.put("from_appid", fromAppId).put("to_appid", toAppId)
					.put("adid", adId).put("adtype", adType)
					.put("ubit", ubit).put("pkg_name", pkgName)
			.put("event_installed", eventInstalled);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public Map<String, String> toMap() {
		// There is no flat map form for this type; callers get null.
		return null;
	}

	public int getFromAppId() {
		return fromAppId;
	}

	public void setFromAppId(int fromAppId) {
		this.fromAppId = fromAppId;
	}

	public int getToAppId() {
		return toAppId;
	}

	public void setToAppId(int toAppId) {
		this.toAppId = toAppId;
	}

	public int getAdId() {
		return adId;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getUbit() {
		return ubit;
	}

	public void setUbit(String ubit) {
		this.ubit = ubit;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public int getEventInstalled() {
		return eventInstalled;
	}

	public void setEventInstalled(int eventInstalled) {
		this.eventInstalled = eventInstalled;
	}

	
	
}
