/*
 * Holds a start and an end time as two longs and converts them to and from JSON under the keys
 * starttime and endtime. parseJson requires both keys and updates neither field unless both read
 * successfully. toMap returns null.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时间范围
 *
 */
public class TimeRange implements JsonSerializable, JsonParsable {

	private long startTime;// 起始时间
	private long endTime;// 结束时间

	public TimeRange() {

	}

	public TimeRange(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public boolean parseJson(String json) {
		// Null or empty input returns false without touching either field.
		if (TextUtils.isEmpty(json))
			return false;

		long startTime = 0L;
		long endTime = 0L;
		try {
			JSONObject jsonObject = new JSONObject(json);
			startTime = jsonObject.getLong("starttime");
			endTime = jsonObject.getLong("endtime");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Both values are assigned only after both keys have parsed, so a range is never
		// half-updated.
		this.startTime = startTime;
		this.endTime = endTime;
		return true;
	}

	@Override
	public String toJsonString() {
		return toJsonObject().toString();
	}

	@Override
	public Object toJsonObject() {
		JSONObject timeRangeJsonObject = new JSONObject();
		try {
			timeRangeJsonObject.put("starttime", startTime);
			timeRangeJsonObject.put("endtime", endTime);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a serialization error the method returns null rather than a partly filled object.
			timeRangeJsonObject = null;
		}
		return timeRangeJsonObject;
	}

	@Override
	public Map<String, String> toMap() {
		return null;
	}

}
