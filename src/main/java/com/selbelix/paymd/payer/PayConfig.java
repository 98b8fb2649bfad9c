package com.selbelix.paymd.payer;

/**
 * 支付网关配置类
 *
 */
public class PayConfig {

	/**
	 * 版本号
	 */
	public static final String VERSION = "1.0.1";
	
	/**
	 * 当前包的版本
	 */
	public static final String VERSION_FULL = VERSION+".201509017_alpha";
	
	/**
	 * 包名
	 */
	public static final String PACKAGE_NAME="com.selbelix.paymd";
	
	/**
	 * 合作编号
	 */
	public static  String partnerId = "YOUR_PARTNER_ID";
	
	/**
	 * 接入方编号
	 */
	public static  String bizNo;
	
	/**
	 * 调试模式：线上环境发布版本时，注意改为false;
	 */
	public static boolean DEBUG = true ;
	
}
