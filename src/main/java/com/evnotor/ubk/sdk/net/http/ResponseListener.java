/*
 * Callback pair for ad server requests; success carries raw text for the caller to parse.
 */
package com.evnotor.ubk.sdk.net.http;

/**
 * Answer of one request to the ad server: the reply text, or an AdErrorCodes code.
 */
public interface ResponseListener {
    void onSuccess(String json);

    void onError(int code);
}
