/*
 * Sends debug messages, with or without a Throwable, to the Android log under one fixed tag, but
 * only while PayConfig.DEBUG is true.
 */
package com.selbelix.paymd.payer;

import android.util.Log;

/**
 * 自定义的日志记录器
 * 
 */
public class PayLog {
	private final static String TAG = "VnbpayLog:::";
	
	public static void debug(String msg){
		if(PayConfig.DEBUG)
			Log.d(TAG, msg);
	}

	public static void debug(String msg,Throwable tb){
		if(PayConfig.DEBUG)
			Log.d(TAG, msg , tb);
	}
	
}
