/*
 * Constant keys for building and reading request parameters, plus the "&" separator that joins
 * key=value pairs and the "update" action value. All members are public static final Strings, so
 * callers use them without creating an instance.
 */
package com.selbelix.paymd.payer;

/**
 * 请求参数查询键
 *
 */
class ParamKeys {
	public static final String KEY_CHARSET = "charset";
	public static final String KEY_SID= "sid";
	public static final String KEY_PARTNER = "partner";
	public static final String KEY_USER_AGENT = "user_agent";
	public static final String KEY_SIGN = "sign";
	public static final String KEY_SIGN_TYPE = "sign_type";
	
	public static final String KEY_KEY = "key";
	public static final String KEY_VERSION = "version";
	public static final String KEY_IMEI = "imei";
	public static final String KEY_IMSI = "imsi";
	public static final String KEY_DEVICE = "device";
	public static final String KEY_TRANSCODE = "transcode";
	/**
	 * Unlike the other keys this one is upper case, so lookups must use "URL" exactly as written.
	 */
	public static final String KEY_URL = "URL";
	public static final String KEY_ACTION = "action";
	public static final String KEY_PLATFORM = "platform";
	//params连接符
	public static final String PARAM_SEPARATOR = "&";
	
	public static final String VALUE_UPDATE = "update" ;

	public static final String KEY_DATA = "data";


}
