/*
 * Bundles user profile, app, device and installed-app information for one user report and
 * serializes it as one JSON object. toJsonObject first turns the installed-app list into a JSON
 * array. It then nests each part under userinfo, devinfo, appinfo and appinstalledlist. No parsing
 * is offered, and toMap returns null.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户上报信息
 *
 */
public class UserReport  implements JsonSerializable,Serializable {
	
	private static final long serialVersionUID = -9144901396718033575L;
	
	private AppBaseInfo appInfo;
	private DeviceInfo devInfo;
	private UserProfile userInfo;
    private List<AppInstallInfo> appInstalledList;
    
	public List<AppInstallInfo> getAppInstalledList() {
		return appInstalledList;
	}
	public void setAppInstalledList(List<AppInstallInfo> appInstalledList) {
		this.appInstalledList = appInstalledList;
	}
	public UserProfile getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserProfile userInfo) {
		this.userInfo = userInfo;
	}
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
	
	@Override
	public String toJsonString() {
		return toJsonObject().toString();
	}
	
	@Override
	public Object toJsonObject() {
		// appInstalledList and all three info objects must be set before serializing: each is
		// dereferenced without a null check.
		JSONArray appInstalledListArray = new JSONArray();
		for(int i = 0; i < appInstalledList.size(); i++){
			AppInstallInfo appinfo = appInstalledList.get(i);
			// A JSONException from one entry is caught inside the loop, so the remaining apps are
			// still added.
			try {
				appInstalledListArray.put(i, appinfo.toJsonObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userinfo",userInfo.toJsonObject()).put("devinfo", devInfo.toJsonObject()).put("appinfo",  appInfo.toJsonObject())
			.put("appinstalledlist", appInstalledListArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public Map<String, String> toMap() {
		// This report has only a JSON form; toMap returns null.
		return null;
	}
	
}
