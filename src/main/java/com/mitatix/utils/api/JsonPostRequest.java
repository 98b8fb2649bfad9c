/*
 * Sends the given fields as a form with the given method and URL. It parses the reply as one JSON
 * object and passes it to the listener; a reply that does not parse goes to the error listener.
 */
package com.mitatix.utils.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单 POST 请求, 应答为一个 JSON 对象. A null parameter is sent as ""; answers are neither cached
 * nor retried (a repeated POST could buy twice).
 */
public class JsonPostRequest extends Request<JSONObject> {

	/**
	 * 15 seconds for the single attempt, since the retry policy below allows no retries.
	 */
	private static final int TIMEOUT_MS = 15000;

	private final Map<String, String> params;
	private final Response.Listener<JSONObject> listener;

	public JsonPostRequest(int method, String url, Map<String, String> params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.params = params;
		this.listener = listener;
		setShouldCache(false);
		setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
	}

	@Override
	protected Map<String, String> getParams() {
		// Copies into a new map, which leaves the caller's map unchanged and sends each null value
		// as "".
		Map<String, String> form = new HashMap<String, String>();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
			}
		}
		return form;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// the backend answers in UTF-8; the answer is never cached
			return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)), null);
		} catch (JSONException e) {
			// A reply that is not a JSON object, e.g. an array or an HTML page, reaches the error
			// listener as a ParseError.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		// The listener is called without a null check, so the constructor needs a non-null one.
		listener.onResponse(response);
	}
}
