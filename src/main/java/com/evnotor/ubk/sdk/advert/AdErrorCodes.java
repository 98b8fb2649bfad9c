/*
 * Integer constants named for result and error cases: 0, 1 and 99, a set of negative codes, and
 * 101 to 103 named for banner, screen and notification display. Fields of an interface are
 * implicitly public static final, so the written modifiers only restate that.
 */
package com.evnotor.ubk.sdk.advert;

public interface AdErrorCodes {
    public static final int CODE_OK = 0;
    public static final int CODE_NO_AD = 1;
    public static final int CODE_UNKNOWN = 99;
    public static final int CODE_NETWORK_ERROR = -4008;
    public static final int CODE_PARSE_ERROR = -4100;
    public static final int CODE_TIMEOUT = -4101;
    public static final int CODE_SERVER_ERROR = -4104;
    public static final int CODE_AUTH_ERROR = -4006;
    public static final int CODE_APP_ERROR = -6002;
    public static final int CODE_DEVICE_ERROR = -6003;
    public static final int CODE_CONFIG_ERROR = -6004;
    public static final int CODE_RESPONSE_ERROR = -4102;

    public static final int CODE_SHOW_BANNER = 101;
    public static final int CODE_SHOW_SCREEN = 102;
    public static final int CODE_SHOW_NOTIFICATION = 103;
}
