/*
 * Talks to the ad server. request builds the ad list query and hands it to post. post ciphers the
 * payload, signs it, and sends it as form fields through Volley to SdkConfig's host plus the path.
 * The listener gets the raw reply text, or an SDK error code on failure, and no reply is cached.
 */
package com.evnotor.ubk.sdk.util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evnotor.ubk.sdk.advert.AdErrorCodes;
import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.data.AdManager;
import com.evnotor.ubk.sdk.data.bean.ApiRequest;
import com.evnotor.ubk.sdk.net.http.ResponseListener;
import com.evnotor.ubk.sdk.net.http.core.AdRequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Requests to the ad server: a form (ApiRequest) whose data is the payload ciphered with the
 * manager's key and signed with MD5(data + key). The reply is the server's envelope, unparsed.
 */
public class RequestUtil {
    public static final String SDK_VER = "1.0";

    /** The ad list newer than the store's timestamp. */
    public static void request(Context context, long timestamp, ResponseListener listener) {
        try {
            // The payload is a JSON object with one field, e.g. {"timestamp":0}, and it goes out
            // under the hashed device id from AndroidIdUtil.
            post(context, AndroidIdUtil.getDeviceId(context), "/api/ad/list", new JSONObject().put("timestamp", timestamp).toString(), listener);
        } catch (JSONException e) {
            // The failure reaches the listener as a parse error; this path needs a non-null
            // listener.
            listener.onError(AdErrorCodes.CODE_PARSE_ERROR);
        }
    }

    /** Posts the payload to the path on the ad server; the listener may be null. */
    public static void post(Context context, long devId, String path, String payload, final ResponseListener listener) {
        // One key does both jobs: it ciphers the payload, and it is appended to the ciphered text
        // for the sign, so sign = md5(data + key).
        String data = DataCipher.encrypt(payload, AdManager.getKey().getBytes());
        final ApiRequest req = new ApiRequest();
        req.setDeviceId(devId);
        req.setSdkVer(SDK_VER);
        req.setAppVer(appVersion(context));
        req.setChannel(context.getPackageName());
        req.setOsType(1);
        req.setData(data);
        req.setSign(DataCipher.md5(data + AdManager.getKey()));
        // req is read later by getParams when Volley builds the body, so every field is set before
        // the request is queued.
        StringRequest request = new StringRequest(StringRequest.Method.POST, SdkConfig.getHost() + path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (listener != null) listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.error("RequestUtil", path + " " + error);
                        // A timeout maps to CODE_TIMEOUT, and ServerError or its subclasses map to
                        // CODE_SERVER_ERROR. Any other failure, e.g. no connection, maps to
                        // CODE_NETWORK_ERROR. Each case is logged with the path first.
                        if (listener != null) listener.onError(error instanceof TimeoutError ? AdErrorCodes.CODE_TIMEOUT
                                : error instanceof ServerError ? AdErrorCodes.CODE_SERVER_ERROR : AdErrorCodes.CODE_NETWORK_ERROR);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The form fields come from ApiRequest.toMap, and Volley URL-encodes them as the
                // POST body.
                return req.toMap();
            }
        };
        // Turned off, so every call goes to the server instead of a cached reply.
        request.setShouldCache(false);
        AdRequestQueue.create(context).add(request);
    }

    private static String appVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName, or a failed package lookup, sends an empty version.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
