/*
 * Bundles app, device and build information for one device report and serializes it under the keys
 * appinfo, devinfo and devicebuild. toJsonObject nests each part's JSON object, while toMap stores
 * each part's JSON text as a string value. No parsing is offered.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备上报信息
 *
 */
public class DeviceReport implements JsonSerializable,Serializable{
	
	private static final long serialVersionUID = -7051910265423862847L;
	
	private AppBaseInfo appInfo;
	private DeviceInfo devInfo;
	private BuildInfo deviceBuild;
	
	public AppBaseInfo getAppInfo() {
		return appInfo;
	}
	public void setAppInfo(AppBaseInfo appInfo) {
		this.appInfo = appInfo;
	}
	public DeviceInfo getDevInfo() {
		return devInfo;
	}
	public void setDevInfo(DeviceInfo devInfo) {
		this.devInfo = devInfo;
	}
	public BuildInfo getDeviceBuild() {
		return deviceBuild;
	}
	public void setDeviceBuild(BuildInfo deviceBuild) {
		this.deviceBuild = deviceBuild;
	}
	
	@Override
	public String toJsonString() {
		return toJsonObject().toString();
	}
	
	@Override
	public Object toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			// All three parts must be set before serializing: each is dereferenced without a null
			// check, so a null part throws NullPointerException.
			jsonObject.put("appinfo",appInfo.toJsonObject());
			jsonObject.put("devinfo",devInfo.toJsonObject());
			jsonObject.put("devicebuild",deviceBuild.toJsonObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public Map<String, String> toMap() {
		Map<String,String> map = new HashMap<String,String>();
		// These are the same keys as toJsonObject, but each value is the part's JSON text rather
		// than a nested object.
		map.put("appinfo", appInfo.toJsonString());
		map.put("devinfo",devInfo.toJsonString());
		map.put("devicebuild", deviceBuild.toJsonString());
		return map;
	}
	
}
