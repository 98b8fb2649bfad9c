/*
 * Narrows the server's retcode to the set of codes the rest of the SDK handles.
 */
package com.evnotor.ubk.sdk.util;

import com.evnotor.ubk.sdk.advert.AdErrorCodes;

/**
 * Maps the server's retcode to the codes the SDK acts on: 0 (ok) and 103 (the server refuses the
 * device) stay, the SDK's own error codes stay, anything else is CODE_UNKNOWN.
 */
public class ResultCodes {

    public static int translate(int retcode) {
        switch (retcode) {
            // Only the codes listed here pass through unchanged. Any other code the SDK should act
            // on must be added here, or it arrives as CODE_UNKNOWN.
            case AdErrorCodes.CODE_OK:
            case 103:
            case AdErrorCodes.CODE_AUTH_ERROR:
            case AdErrorCodes.CODE_APP_ERROR:
            case AdErrorCodes.CODE_DEVICE_ERROR:
            case AdErrorCodes.CODE_CONFIG_ERROR:
            case AdErrorCodes.CODE_SERVER_ERROR:
                return retcode;
            default:
                return AdErrorCodes.CODE_UNKNOWN;
        }
    }
}
