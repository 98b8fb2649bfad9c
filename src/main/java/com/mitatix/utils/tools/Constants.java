/*
 * Holds app-wide constants: preference and tag keys, request codes, a fixed array of encoded
 * strings, and lookup tables that map short codes to Chinese display labels. Each table getter
 * builds and returns a new HashMap on every call, so a caller can change its copy without
 * affecting other callers, at the cost of rebuilding the map each time. The same code, such as
 * B001, appears in several tables with different meanings, so a code only has meaning alongside
 * the getter it came from.
 */
package com.mitatix.utils.tools;

import java.util.HashMap;

/**
 * @Description 常量池
 */
public class Constants {
	public static final String SETTING_PREFERENCE = "SETTING_PREFERENCE";

	public static final String SHARE_APP_TAG = "SHARE_APP_TAG";

	public static final String HINT_APP_TAG = "HINT_APP_TAG";

	/**
	 * Three distinct consecutive request codes; they must stay different from each other so that
	 * results for each request can be told apart when matched.
	 */
	public static final int REQUEST_CODE_1 = 10001;

	public static final int REQUEST_CODE_2 = 10002;

	public static final int REQUEST_CODE_3 = 10003;

	public static final String ENCODED_1 = "SECRET_PART_1";
	public static final String ENCODED_2 = "SECRET_PART_2";
	public static final String ENCODED_3 = "SECRET_PART_3";
	public static final String ENCODED_4 = "SECRET_PART_4";
	public static final String ENCODED_5 = "SECRET_PART_5";
	public static final String ENCODED_6 = "SECRET_PART_6";
	public static final String ENCODED_7 = "SECRET_PART_7";
	public static final String ENCODED_8 = "SECRET_PART_8";
	public static final String ENCODED_9 = "SECRET_PART_9";
	public static final String ENCODED_10 = "SECRET_PART_10";
	public static final String ENCODED_11 = "SECRET_PART_11";
	public static final String ENCODED_12 = "SECRET_PART_12";

	/**
	 * Contains ENCODED_1 to ENCODED_10 in that order, so index i holds ENCODED_(i+1); ENCODED_11
	 * and ENCODED_12 are not in the array and can be reached only by name.
	 */
	public static final String[] ENCODED_STRINGS = { ENCODED_1, ENCODED_2, ENCODED_3, ENCODED_4,
			ENCODED_5, ENCODED_6, ENCODED_7, ENCODED_8, ENCODED_9, ENCODED_10 };

	/**
	 * Keys are the decimal strings 0 to 13; HashMap iteration does not follow that numeric order,
	 * so a caller that lists the questions in order has to look each one up by key.
	 */
	public static final HashMap<String, String> getSecurityQuestions() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("0", "我妈妈的名字是?");
		infos.put("1", "我初恋的名字是?");
		infos.put("2", "我爸爸的名字是?");
		infos.put("3", "我的出生地在哪?");
		infos.put("4", "我妈妈的出生地在哪?");
		infos.put("5", "我丈夫的名字是?");
		infos.put("6", "我宝宝的名字是?");
		infos.put("7", "我毕业的院校是?");
		infos.put("8", "我的生日是?");
		infos.put("9", "我丈夫的生日是?");
		infos.put("10", "我妈妈的生日是?");
		infos.put("11", "我爸爸的生日是?");
		infos.put("12", "我宝宝的生日是?");
		infos.put("13", "我的手机号是?");
		return infos;
	}

	/**
	 * Keys skip B002, so a lookup of that code returns null.
	 */
	public static final HashMap<String, String> getChannelTypes() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B000", "PC");
		infos.put("B001", "手机");
		infos.put("B003", "线下");
		return infos;
	}

	public static final HashMap<String, String> getStatusCodes() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("A00", "正常");
		infos.put("A01", "异常");
		infos.put("A09", "失效");
		return infos;
	}

	/**
	 * Codes run from B001 to B006, with B006 as the catch-all other entry.
	 */
	public static final HashMap<String, String> getCertificateTypes() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B001", "身份证");
		infos.put("B002", "护照");
		infos.put("B003", "台胞证");
		infos.put("B004", "港澳通行证");
		infos.put("B005", "军官证");
		infos.put("B006", "其它");
		return infos;
	}

	public static final HashMap<String, String> getMaritalStatuses() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("A1", "未婚");
		infos.put("A2", "已婚");
		infos.put("A3", "离异");
		infos.put("A4", "其它");
		return infos;
	}

	public static final HashMap<String, String> getOccupations() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B001", "经理");
		infos.put("B002", "职员");
		infos.put("B003", "学生");
		return infos;
	}

	public static final HashMap<String, String> getIncomeLevels() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B001", "低");
		infos.put("B002", "中");
		infos.put("B003", "高");
		infos.put("B004", "极高");
		return infos;
	}

	/**
	 * Codes run without gaps from B000 to B018, with B018 as the catch-all other entry.
	 */
	public static final HashMap<String, String> getIndustries() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B000", "制造业");
		infos.put("B001", "IT");
		infos.put("B002", "政府机关");
		infos.put("B003", "媒体/广告");
		infos.put("B004", "零售/批发");
		infos.put("B005", "教育/培训");
		infos.put("B006", "公共事业");
		infos.put("B007", "交通运输业");
		infos.put("B008", "房地产业");
		infos.put("B009", "能源业");
		infos.put("B010", "金融/法律");
		infos.put("B011", "餐饮/旅馆业");
		infos.put("B012", "医疗/卫生/保健");
		infos.put("B013", "建筑工程");
		infos.put("B014", "农业");
		infos.put("B015", "娱乐服务业");
		infos.put("B016", "体育/艺术");
		infos.put("B017", "公益组织");
		infos.put("B018", "其它");
		return infos;
	}

	public static final HashMap<String, String> getCompanyNatures() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B001", "国家机关");
		infos.put("B002", "事业单位");
		infos.put("B003", "央企");
		infos.put("B004", "地方国资委直属企业");
		infos.put("B005", "世界500强");
		infos.put("B006", "外资企业");
		infos.put("B007", "一般上市公司");
		infos.put("B008", "一般民营企业");
		infos.put("B009", "个体经营者");
		infos.put("B010", "其他");
		return infos;
	}

	public static final HashMap<String, String> getEducationLevels() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("B001", "高中或以下");
		infos.put("B002", "大专");
		infos.put("B003", "本科");
		infos.put("B004", "研究生或以上");
		return infos;
	}

	/**
	 * Values are declared in order, so ordinal() runs from REG at 0 to REPAYMENT at 7; reordering
	 * them changes those ordinals.
	 */
	public static enum ActionType {
		REG, ZHDLPS, ZHJYPS, XGDLPS, XGJYPS, ADDBANKCARD, WITHDRAWALS, REPAYMENT
	}
}
