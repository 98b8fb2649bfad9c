/*
 * Groups ad events under a batch ID and converts the group to and from JSON with the keys id and
 * event_list. parseJson builds one AdEvent per array element. It commits the ID and the list
 * together, and only when the whole input parses. toJsonObject writes the same two keys back.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件批对象
 *
 */
public class EventBatch implements JsonSerializable, JsonParsable,
		Serializable {

	private static final long serialVersionUID = -542445356786070345L;

	private long batchId;// 批唯一ID
	private List<AdEvent> eventList;

	public long getBatchId() {
		return batchId;
	}

	public void setBatchId(long batchId) {
		this.batchId = batchId;
	}

	public List<AdEvent> getEventList() {
		return eventList;
	}

	public void setEventList(List<AdEvent> eventList) {
		this.eventList = eventList;
	}

	@Override
	public boolean parseJson(String json) {
		List<AdEvent> eventList = new ArrayList<AdEvent>();
		long batchId = 0L;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// id and event_list are both required. A missing key, or an element that is not an
			// object, throws JSONException and returns false with the old state kept.
			batchId = jsonObject.getLong("id");
			JSONArray jsonArray = jsonObject.getJSONArray("event_list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsontemp = jsonArray.getJSONObject(i);
				AdEvent event = new AdEvent();
				event.parseJson(jsontemp.toString());
				eventList.add(event);
			}
			this.batchId = batchId;
			this.eventList = eventList;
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

	@Override
	public Object toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		JSONArray arrayEvents = new JSONArray();
		try {
			// A null or empty list yields an empty event_list array rather than a missing key.
			if (eventList != null && eventList.size() > 0) {
				for (int i = 0; i < eventList.size(); i++) {
					// The index-based put places event i at array position i, keeping the list
					// order.
					arrayEvents.put(i, eventList.get(i).toJsonObject());
				}
			}
			jsonObject.put("id", batchId).put("event_list", arrayEvents);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public Map<String, String> toMap() {
		// There is no flat map form for a batch; callers get null.
		return null;
	}

}
