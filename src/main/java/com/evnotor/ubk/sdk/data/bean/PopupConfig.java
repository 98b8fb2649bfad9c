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
	 * All three settings are ints serialized under show_close_btn, show_type and prompt_type.
	 */
	private static final long serialVersionUID = -5412970144949020246L;
	
	private int showCloseBtn;//是否显示关闭按钮
	private int showType;//优先显示类型
	private int promptType;//提示音类型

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
	
	@Override
	public Object toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("show_close_btn", showCloseBtn)
			.put("show_type", showType)
			.put("prompt_type", promptType);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public Map<String, String> toMap() {
		return null;
	}

	@Override
	public boolean parseJson(String json) {
		// These defaults of 1 never reach the fields. Each is overwritten by a successful read, or
		// discarded when a read fails.
		int showCloseBtn = 1;
		int showType = 1;
		int promptType = 1;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// All three keys are required. Missing any of them returns false and keeps the
			// previous values.
			showCloseBtn = jsonObject.getInt("show_close_btn");
			showType = jsonObject.getInt("show_type");
			promptType = jsonObject.getInt("prompt_type");
			
			this.showCloseBtn = showCloseBtn;
			this.showType = showType;
			this.promptType = promptType;

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public String toJsonString() {
		
		return toJsonObject().toString();
	}
	
}
