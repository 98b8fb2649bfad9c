/*
 * Holds four integer popup display settings and converts them to and from JSON. parseJson accepts
 * the values only when the three required keys read successfully. toJsonObject writes all four
 * back under the same keys, so a parsed config round-trips. confirmType has a getter but no
 * setter, so it changes only through parseJson.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹出信息设置
 *
 */
public class PopupConfig  implements JsonSerializable,JsonParsable, Serializable{

	/**
	 * All four settings are ints serialized under show_close_btn, show_type, prompt_type and
	 * confirm_type.
	 */
	private static final long serialVersionUID = -5412970144949020246L;
	
	private int showCloseBtn;//是否显示关闭按钮
	private int showType;//优先显示类型
	private int promptType;//提示音类型
	private int confirmType;//下载确认类型, 1: 非WiFi时先确认

	public int getShowCloseBtn() {
		return showCloseBtn;
	}
	public void setShowCloseBtn(int showCloseBtn) {
		this.showCloseBtn = showCloseBtn;
	}
	public int getShowType() {
		return showType;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public int getPromptType() {
		return promptType;
	}
	public void setPromptType(int promptType) {
		this.promptType = promptType;
	}
	public int getConfirmType() {
		return confirmType;
	}
	
	@Override
	public Object toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("show_close_btn", showCloseBtn)
			.put("show_type", showType)
			.put("prompt_type", promptType)
			.put("confirm_type", confirmType);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public Map<String, String> toMap() {
		// This config has only a JSON form; toMap returns null.
		return null;
	}

	@Override
	public boolean parseJson(String json) {
		int showCloseBtn = 1;
		int showType = 1;
		int promptType = 1;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// The first three keys are required. Missing any of them returns false and keeps the
			// previous values. confirm_type is optional and defaults to 0.
			showCloseBtn = jsonObject.getInt("show_close_btn");
			showType = jsonObject.getInt("show_type");
			promptType = jsonObject.getInt("prompt_type");
			
			this.showCloseBtn = showCloseBtn;
			this.showType = showType;
			this.promptType = promptType;
			// optInt also returns the fallback 0 when confirm_type holds a value that cannot be
			// coerced to a number.
			this.confirmType = jsonObject.optInt("confirm_type", 0);

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public String toJsonString() {
		
		// toJsonString only renders toJsonObject, so both carry the same four keys.
		return toJsonObject().toString();
	}
	
}
