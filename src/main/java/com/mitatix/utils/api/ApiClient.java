/*
 * Builds and sends the app's server calls: each public method picks an endpoint name, fills one of
 * two URL templates, and posts a form of string parameters. Every call starts from
 * buildCommonParams, which gathers device, build, channel and stored-user fields into a fresh map.
 * The method then adds its own fields and wraps the map, the URL and the caller's two callbacks in
 * a JsonPostRequest. That request goes onto the application-wide queue tagged with TAG. Nothing is
 * returned: results arrive only through the listener or error listener, and no method depends on
 * another having been called first.
 */
package com.mitatix.utils.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.account.bean.User;

import com.android.volley.Request;
import com.android.volley.Response;
import com.mitatix.utils.crypto.Encryptor;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.DeviceInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only a Context, so instances are cheap. Every request method is independent and rebuilds
 * its URL and parameter map from scratch, so calls can be made in any order and from several
 * instances without shared mutable state.
 */
public class ApiClient {

	/**
	 * Evaluates to "ApiClient". It is used both as the log tag and as the tag passed with every
	 * queued request, so all requests from any instance of this class share one tag.
	 */
	public static final String TAG = ApiClient.class.getSimpleName();
	/**
	 * Root for API_URL and UPLOAD_HEAD_IMAGE_URL. Changing it moves every endpoint built on
	 * API_URL and the upload URL, but not the ones built on BAK_API_URL, which has its own host.
	 */
	public static final String HOST = "http://interface.example";  
	/**
	 * Second template with the same path shape as API_URL but a different host. Each method picks
	 * one template in its own code; no method here switches to the other host when a request
	 * fails.
	 */
	private static final String BAK_API_URL = "http://bakinterface.example/api/*/interface";
	/**
	 * Template whose single "*" is replaced by an endpoint name. For example, replacing with
	 * "Login" gives HOST + "/api/Login/interface". String.replace swaps every "*", so an endpoint
	 * name must not rely on a second "*" being left in place.
	 */
	private static final String API_URL = HOST + "/api/*/interface";
	
	/**
	 * Has no "*" placeholder, so it is a complete URL and is never passed through replace like the
	 * two templates above.
	 */
	public static final String UPLOAD_HEAD_IMAGE_URL = HOST + "/api/upload/headimage";
	/**
	 * Kept for the life of this object and read on every buildCommonParams call, by AccountInfo,
	 * DeviceInfo and NetworkUtil. A null context would only fail when a request is built, not here
	 * in the constructor.
	 */
	Context context;
	
	/**
	 * Only stores the context. No user or device data is cached, so each later request sees the
	 * current stored user and device values.
	 */
	public ApiClient(Context context){
	this.context = context;
	}
	
	/**
	 * Returns a new map holding the fields sent with every request. Each caller gets its own
	 * HashMap, so the keys one method adds never leak into another request. A key a caller puts
	 * with one of the names below would replace the common value, because HashMap.put overwrites.
	 */
	public Map<String,String> buildCommonParams(){
		// The stored user is read on every call, so requests built after a login or logout pick up
		// the change without recreating this client. When no user is stored the value is null, and
		// that case is handled for "ui" below.
		User user = new AccountInfo(context).getUser();
		Map<String, String> params = new HashMap<String, String>();
		params.put("c", "1");
		// Taken from a static field on the application class at call time. Unlike most entries
		// here, it has no null-to-empty guard.
		params.put("ch", MyApplication.channel); // 渠道号
		// Each nullable value is turned into "" so the map never holds null for these keys. This
		// getter is called twice, once for the test and once for the value; the same pattern
		// repeats for imei and imsi below.
		params.put("v", DeviceInfo.getVersionName(context) == null?"":DeviceInfo.getVersionName(context)); // 客户端版本
		params.put("osv", Build.VERSION.RELEASE == null?"":Build.VERSION.RELEASE); // 系统版本
		// For example, if getImei returns null, "imei" is sent as "" instead of being left out, so
		// the key is always present.
		params.put("imei", DeviceInfo.getImei(context) == null?"":DeviceInfo.getImei(context));
		params.put("imsi", DeviceInfo.getImsi(context) == null?"":DeviceInfo.getImsi(context));
		params.put("pm", Build.DEVICE == null?"":Build.DEVICE); // 设备名
		params.put("pf", Build.BRAND == null?"":Build.BRAND); // 品牌
		// Sends the same IMEI value a second time under "t", with the same null-to-empty rule. The
		// two keys therefore always carry equal values in one request.
		params.put("t", DeviceInfo.getImei(context) == null?"":DeviceInfo.getImei(context)); // android 为IMEI
		params.put("pi", "0");
		// With no stored user, "ui" is "". Endpoints that look up the current account (queryMe,
		// queryMyAssets and others) depend on this key, because none of them pass a user id of
		// their own.
		params.put("ui", user == null?"":user.getId());
		// Both coordinates are always sent as empty strings from here; no method in this class
		// fills them in.
		params.put("lat", "");
		params.put("lng", "");
		params.put("format", "json");
		// The address is put in exactly as NetworkUtil returns it, with no null-to-empty guard
		// like the device fields above.
		params.put("deviceIp", NetworkUtil.getIpAddress(context));
		
		return params;
	}
	
	/**
	 * 初始化
	 * @param listener
	 * @param errorlistener
	 */
	public void initialize( Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Every method follows the same steps: resolve the endpoint, log the URL, build common
		// params, add fields, wrap and queue. Here the result is API_URL with "*" replaced by
		// "Init", and no fields are added beyond the common ones.
		String url = API_URL.replace("*", "Init");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		// The request carries the URL, the mutable params map and both callbacks. The map is not
		// used again here after this point, so later changes by the caller are not a concern.
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		// Queued on the application's shared queue with TAG. The method returns at once; success
		// or failure is reported only through the two listeners.
		MyApplication.getInstance().addToRequestQueue(request,TAG);	
	}
	
	/**
	 * 注册
	 * @param mobile 手机号
	 * @param username 用户名
	 * @param password 密码
	 * @param randcode 短信验证码
	 * @param recommendMobile 推荐人手机号
	 * @param listener
	 * @param errorlistener
	 */
	public void register(String mobile, String username, String password, String randcode, String recommendMobile, 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends to the "Register" endpoint. The phone number is sent in the clear as "mobile" and
		// is also used in the password value below.
		String url = API_URL.replace("*", "Register");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		params.put("username", username);
		// The plaintext password never goes into the map. The value passed to Encryptor is mobile
		// followed by password; for example, mobile "123" and password "abc" give
		// encrypt("123abc", false).
		params.put("password", Encryptor.encrypt(mobile+password, false));
		params.put("randcode", randcode);
		// This key is written with an underscore, unlike the camelCase keys used elsewhere, so the
		// name must be kept as it is.
		params.put("recommend_mobile", recommendMobile);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);	
	}
	
	/**
	 * 登录
	 * @param username 用户名
	 * @param password 密码
	 * @param randCode 验证码
	 * @param listener
	 * @param errorlistener
	 */
	public void login(String username, String password, String randCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends to the "Login" endpoint. The captcha field here is named "randCode", with a
		// capital C, unlike the "randcode" key used in register and resetPassword.
		String url = API_URL.replace("*", "Login");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("username", username);
		// The encryption input here starts with the username, not the mobile. It matches the value
		// register built only when the username passed in equals the mobile that was used there.
		params.put("password", Encryptor.encrypt(username+password, false));
		params.put("randCode", randCode);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);	
	}
	
	/**
	 * 手机号校验接口
	 * @param mobile 手机号
	 * @param listener
	 * @param errorlistener
	 */
	public void validateMobile(String mobile, 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends only the mobile, on top of the common fields, to "ValidateMobile". The server's
		// verdict comes back through the listener.
		String url = API_URL.replace("*", "ValidateMobile");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 生成短信验证码
	 * @param mobile 手机号
	 * @param bstype 校验类型
	 * @param listener
	 * @param errorlistener
	 */
	public void requestSecurityCode( String mobile, String bstype,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Asks "SecurityCode" to issue an SMS code. The bstype value is forwarded untouched to
		// tell the server which flow the code is for.
		String url = API_URL.replace("*", "SecurityCode");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		// verifyQuery below sends this same pair of fields. The two methods differ only in the
		// endpoint name, so keep their keys in step.
		params.put("bstype", bstype);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 验证码校验
	 * @param mobile 手机号
	 * @param bstype 校验类型
	 * @param listener
	 * @param errorlistener
	 */
	public void verifyQuery(String mobile, String bstype,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Same fields as requestSecurityCode, but sent to "VerifyQuery". The code itself is not
		// part of this request.
		String url = API_URL.replace("*", "VerifyQuery");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		params.put("bstype", bstype);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 重置密码
	 * @param mobile 手机号
	 * @param password 新密码
	 * @param randcode 验证码
	 * @param listener
	 * @param errorlistener
	 */
	public void resetPassword(String mobile, String password , String randcode,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Resets a password by mobile and SMS code. The new password is sent under "newpassword",
		// not "password".
		String url = API_URL.replace("*", "ResetPassword");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		// Encrypted the same way as in register, from mobile plus the new password. For example,
		// mobile "123" and password "xyz" give encrypt("123xyz", false).
		params.put("newpassword", Encryptor.encrypt(mobile+password, false));
		params.put("randcode", randcode);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 修改密码
	 * @param mobile 手机号
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
	 * @param listener
	 * @param errorlistener
	 */
	public void changePassword(String mobile, String oldPassword, String newPassword,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Both the old and new passwords are encrypted separately. Each one has the mobile
		// prepended, so the same mobile must be used here as when the account was created.
		String url = API_URL.replace("*", "ChangePassword");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		// Old and new values go under different keys, so the server can check the first before it
		// stores the second.
		params.put("oldpassword", Encryptor.encrypt(mobile+oldPassword, false));
		params.put("newpassword", Encryptor.encrypt(mobile+newPassword, false));
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 个人信息查询
	 * @param listener
	 * @param errorlistener
	 */
	public void queryMe(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Adds no fields of its own. The server can only tell whose profile to return from the
		// common "ui" and device fields.
		String url = API_URL.replace("*", "Me");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 完善个人信息
	 * @param nickName 昵称
	 * @param listener
	 * @param errorlistener
	 */
	public void setupUser(String nickName, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends the nickname as given. An empty or null nickname is not filtered here.
		String url = API_URL.replace("*", "SetupUser");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("nickName", nickName);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 身份认证接口
	 * @param realName 用户真实姓名
	 * @param idCardNo 身份证号码
	 * @param bindBank 银行编码
	 * @param cardNo 银行卡号
	 * @param prov 省
	 * @param city 市
	 * @param changeCardFlag 换卡标志
	 * @param listener
	 * @param errorlistener
	 */
	public void authenticate( String realName, String idCardNo, String bindBank, String cardNo, 
			String prov, String city, String changeCardFlag,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends identity and bank-card details to "Authentication". None of the seven fields are
		// checked or encrypted here; they go into the map exactly as passed.
		String url = API_URL.replace("*", "Authentication");
		Logger.e(TAG,"url="+url);
		// A fixed marker line in the log, written before the parameters are built. It does not
		// include any of the identity data.
		Logger.e(TAG,"认证信息；；；；；；；；；；；；");
		Map<String, String> params;
		params = buildCommonParams();
		params.put("realName", realName);
		params.put("idCardNo", idCardNo);
		params.put("bindBank", bindBank);
		params.put("cardNo", cardNo);
		params.put("prov", prov);
		params.put("city", city);
		// The change-card flag is forwarded as a string, whatever value the caller gives.
		params.put("changeCardFlag", changeCardFlag);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 支持银行卡及限额查询接口
	 * @param listener
	 * @param errorlistener
	 */
	public void queryBankCode( Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Reads the list of supported banks and their limits. It only needs the common fields.
		String url = API_URL.replace("*", "BankCode");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询绑定银行卡详情
	 * @param listener
	 * @param errorlistener
	 */
	public void queryMyBankCard( Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Returns the bound card for the user identified by the common "ui" field. No card id is
		// passed.
		String url = API_URL.replace("*", "MeBankCard");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 新增银行卡
	 * @param bindBank 银行编码
	 * @param cardNo 卡号
	 * @param listener
	 * @param errorlistener
	 */
	public void addBankInfo(String bindBank, String cardNo,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Binds another card. Unlike authenticate, it sends no identity or region fields, only the
		// bank code and card number.
		String url = API_URL.replace("*", "BankInfoAdd");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("bindBank", bindBank);
		params.put("cardNo", cardNo);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 投资产品类型查询
	 * @param listener
	 * @param errorlistener
	 */
	public void queryProductTypes( Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Lists product types. A type id taken from the response is what queryProduct and
		// queryCurrentInterest take as "prodTypeId".
		String url = API_URL.replace("*", "QueryProdType");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 投资产品接口
	 * @param prodTypeId 产品类型id
	 * @param listener
	 * @param errorlistener
	 */
	public void queryProduct( String prodTypeId, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Filters products by the type id as passed. An empty string is still sent under
		// "prodTypeId", because there is no emptiness check here.
		String url = API_URL.replace("*", "QueryProduct");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("prodTypeId", prodTypeId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 赔率接口
	 * @param appId 产品ID
	 * @param listener
	 * @param errorlistener
	 */
	public void queryOdds( String appId, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches odds for one product, identified by "appId".
		String url = API_URL.replace("*", "QueryOdds");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 现金券接口
	 * @param status 现金券状态
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryMyRedPackets( String status, String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Every paging value is a String, so the caller formats the numbers; for example, page
		// "1", limit "10". The sort and dir values are forwarded unchanged.
		String url = API_URL.replace("*", "MyRedPackets");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("status", status);
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 合同查询
	 * @param contractType 合同类型
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryContract( String contractType, String page, String limit, 
			String sort, String dir, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Same paging keys as queryMyRedPackets, plus "contractType". Put order does not matter,
		// because HashMap keeps no insertion order.
		String url = API_URL.replace("*", "QueryContract");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		params.put("contractType", contractType);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 资金流水
	 * @param tradeType 交易类型
	 * @param tranceCode 交易编码
	 * @param contractId 合同号
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryTxnInfo( String tradeType, String tranceCode, String contractId, 
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// The key "tranceCode" is spelled this way in the code, and the method parameter uses the
		// same spelling.
		String url = API_URL.replace("*", "QueryTxnInfo");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("tradeType", tradeType);
		// All three filters are always sent, even when empty. Only queryAttornOrder leaves out
		// empty values.
		params.put("tranceCode", tranceCode);
		params.put("contractId", contractId);
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 我的资产
	 * @param listener
	 * @param errorlistener
	 */
	public void queryMyAssets(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Adds no fields of its own; the account comes from the common fields. queryAssets further
		// down is a different endpoint on the other host.
		String url = API_URL.replace("*", "MyAssets");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 余额查询
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAccountBalance( Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent. queryCurrentBalance targets a separate balance
		// endpoint.
		String url = API_URL.replace("*", "QueryAccountBalance");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 贷款额度查询
	 * @param financeAmount 用户额度贷款
	 * @param listener
	 * @param errorlistener
	 */
	public void finance( String financeAmount, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends the requested amount as the caller's string, with no numeric parsing or range
		// check here.
		String url = API_URL.replace("*", "Finance");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("financeAmount", financeAmount);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 充值
	 * @param bankcardId 银行卡id
	 * @param amount 金额
	 * @param mobile 手机号
	 * @param randcode 短信验证码
	 * @param orderNo 订单号
	 * @param listener
	 * @param errorlistener
	 */
	public void recharge(String bankcardId, String amount, String mobile, String randcode, String orderNo,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// The card id goes under "bankcard_id", with an underscore. The amount is a string, so
		// decimal formatting is up to the caller.
		String url = API_URL.replace("*", "Recharge");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("bankcard_id", bankcardId);
		params.put("amount", amount);
		params.put("mobile", mobile);
		params.put("randcode", randcode);
		// orderNo is caller-supplied. This method does not create or store it.
		params.put("orderNo", orderNo);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 提现
	 * @param bankcardId 银行卡id
	 * @param amount 金额
	 * @param mobile 手机号
	 * @param randcode 短信验证码
	 * @param listener
	 * @param errorlistener
	 */
	public void withdraw(String bankcardId, String amount, String mobile, String randcode,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// The endpoint is "Withdrawals", in the plural. withdrawByPassword posts to the same path,
		// so the server tells the two apart by which fields are present.
		String url = API_URL.replace("*", "Withdrawals");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("bankcard_id", bankcardId);
		params.put("amount", amount);
		params.put("mobile", mobile);
		params.put("randcode", randcode);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 使用密码提现
	 * @param amount 金额
	 * @param password 密码
	 * @param listener
	 * @param errorlistener
	 */
	public void withdrawByPassword( String amount, String password,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Uses the same endpoint as withdraw but sends only "amount" and "password", with no card
		// id, mobile or SMS code.
		String url = API_URL.replace("*", "Withdrawals");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("amount", amount);
		params.put("password", password);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 购买
	 * @param prodId 产品id
	 * @param appId 申购id
	 * @param prodName 产品名称
	 * @param prodType 产品类型
	 * @param buyNum 购买份额
	 * @param buyAmount 购买金额
	 * @param financialAmounts 金融券金额
	 * @param packetAmounts 现金券金额
	 * @param activeAmount 活动奖励金额
	 * @param borrowAmount 余额贷款金额
	 * @param payAmount 需要支付金额
	 * @param expectProfit 预计收益
	 * @param checkCardFlag 验卡标志
	 * @param listener
	 * @param errorlistener
	 */
	public void buy( String prodId, String appId, String prodName, String prodType, String stockType,
			String biddingResult, String buyNum, String buyAmount,
			  String financialAmounts, String packetAmounts, String activeAmount,
			  String borrowAmount, String payAmount, String expectProfit,
			  String checkCardFlag, 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends fifteen purchase fields exactly as passed. The amounts are strings, so none of
		// them are summed or checked against each other here.
		String url = API_URL.replace("*", "Buy");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("prodId", prodId);
		params.put("appId", appId);
		params.put("prodName", prodName);
		params.put("prodType", prodType);
		// stockType and biddingResult are sent but are not described in the method's doc comment.
		// The caller supplies them in the order of the parameter list.
		params.put("stockType", stockType);
		params.put("biddingResult", biddingResult);
		params.put("buyNum", buyNum);
		params.put("buyAmount", buyAmount);
		params.put("financialAmounts", financialAmounts);
		params.put("packetAmounts", packetAmounts);
		params.put("activeAmount", activeAmount);
		params.put("borrowAmount", borrowAmount);
		params.put("payAmount", payAmount);
		params.put("expectProfit", expectProfit);
		params.put("checkCardFlag", checkCardFlag);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 赎回
	 * @param prodId
	 * @param targetId
	 * @param prodType 产品类型
	 * @param redeemAmount 赎回金额
	 * @param randCode 验证码
	 * @param listener
	 * @param errorlistener
	 */
	public void redeem( String prodId, String targetId, String prodType, String redeemAmount, String randCode,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends to the "redeem" endpoint, written in lower case. The product, target and type
		// identify the holding, and the redeem amount and verification code complete it.
		String url = API_URL.replace("*", "redeem");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("prodId", prodId);
		params.put("targetId", targetId);
		params.put("prodType", prodType);
		params.put("redeemAmount", redeemAmount);
		params.put("randCode", randCode);
		
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 活动列表
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryActivity( 
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// A paged list of activities with the same four paging keys as the other list calls.
		// activityDetail then takes an id from this list.
		String url = API_URL.replace("*", "QueryActivity");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 活动详情
	 * @param activityId
	 * @param listener
	 * @param errorlistener
	 */
	public void activityDetail( String activityId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches one activity by its id.
		String url = API_URL.replace("*", "ActivityDetail");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("activityId", activityId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 竞买记录
	 * @param appId 申购编号, 同时作为产品id提交
	 * @param biddingResult 竞买结果
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAcBiddingRecord( String appId, String page, String limit, String sort, String dir, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Paged bidding records for a subscription.
		String url = API_URL.replace("*", "QueryAcBiddingRecord");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		// The same appId is sent again under "productId". For example, appId "A1" produces both
		// appId=A1 and productId=A1.
		params.put("productId", appId);
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 按产品id查询竞买记录
	 * @param productId
	 * @param biddingResult
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAcBiddingRecordByProduct( String productId, String biddingResult, String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Uses the same endpoint as queryAcBiddingRecord but sends only "productId" and no
		// "appId". The server sees the two calls as different filters.
		String url = API_URL.replace("*", "QueryAcBiddingRecord");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("productId", productId);
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 新闻列表
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryNewsCenter( String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Paged news list. newsDetail then takes an id from this list.
		String url = API_URL.replace("*", "NewsCenter");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 新闻详情
	 * @param newsId
	 * @param listener
	 * @param errorlistener
	 */
	public void newsDetail( String newsId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches one news item by id.
		String url = API_URL.replace("*", "NewsDetail");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("newsId", newsId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 验证身份证号码
	 * @param mobile
	 * @param idCardNo
	 * @param listener
	 * @param errorlistener
	 */
	public void verifyIdCardNo( String mobile, String idCardNo,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends the mobile and ID number together, so the server can check that they belong to
		// each other.
		String url = API_URL.replace("*", "VerifyIdCardNo");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("mobile", mobile);
		params.put("idCardNo", idCardNo);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 退出
	 * @param listener
	 * @param errorlistener
	 */
	public void productQuit(
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends only the common fields to "ProductQuit".
		String url = API_URL.replace("*", "ProductQuit");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/** 
	 * 意见箱接口
	 * @param content
	 * @param listener
	 * @param errorlistener
	 */
	public void addFeedback( String content,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Posts free-text feedback as given. The text is not trimmed or length-checked here.
		String url = API_URL.replace("*", "AddFeedBack");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("content", content);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 提交订单状态
	 * @param orderCode
	 * @param status
	 * @param listener
	 * @param errorlistener
	 */
	public void submitOrder( String orderCode, String status,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Reports an order's status. Both the code and the status string come from the caller.
		String url = API_URL.replace("*", "SubmitOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("orderCode", orderCode);
		params.put("status", status);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 查询用户可以购买的数量
	 * @param appId
	 * @param flag
	 * @param listener
	 * @param errorlistener
	 */
	public void queryBuyNum( String appId, String flag,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Asks how many units the user may still buy. The flag is forwarded unchanged.
		String url = API_URL.replace("*", "QueryBuyNum");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		params.put("flag", flag);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询收益明细
	 * @param contractId   合同id
	 * @param profitType   收益类型
	 * @param listener
	 * @param errorlistener
	 */
	public void queryProfitDetails( String contractId, String profitType,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches profit lines for one contract, filtered by profit type.
		String url = API_URL.replace("*", "QueryProfitDetails");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("contractId", contractId);
		params.put("profitType", profitType);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询申购状态
	 * @param appId
	 * @param productType
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAppStatus( String appId, String productType, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Polls subscription status. The product type goes under "productType", unlike buy, which
		// uses "prodType".
		String url = API_URL.replace("*", "QueryAppStatus");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		params.put("productType", productType);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询当息宝的余额
	 * @param listener
	 * @param errorlistener
	 */
	public void queryCurrentBalance(
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent.
		String url = API_URL.replace("*", "QueryCurrentBalance");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询当定宝的总额
	 * @param appId
	 * @param listener
	 * @param errorlistener
	 */
	public void queryRegularBalance(String appId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches a total for one subscription, selected by "appId".
		String url = API_URL.replace("*", "QueryRegularBalance");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询当息宝产品利率
	 * @param prodTypeId   产品类型id
	 * @param listener
	 * @param errorlistener
	 */
	public void queryCurrentInterest(String prodTypeId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches the rate for a product type. The id is the same kind of value that queryProduct
		// takes.
		String url = API_URL.replace("*", "QueryCurrentInterest");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("prodTypeId", prodTypeId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 评价信息保存
	 * @param type   评价类型
	 * @param result 评价结果
	 * @param listener
	 * @param errorlistener
	 */
	public void evaluate( String type, String result,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Saves an evaluation with its type and result.
		String url = API_URL.replace("*", "Evaluation");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("type", type);
		params.put("result", result);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 转让详情
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAttornInfo( Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Adds no fields of its own; only the common user and device fields are sent.
		String url = API_URL.replace("*", "QueryAttornInfo");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询当期份额与转让份额
	 * @param appId
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void queryQuote(String appId, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Returns the current and transferable shares for one subscription, identified by appId
		// plus biddingResult.
		String url = API_URL.replace("*", "QueryQuote");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 查询转让份额
	 * @param appId
	 * @param biddingResult
	 * @param operationFlag
	 * @param price
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAttornNum( String appId, String biddingResult, String operationFlag, String price,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Sends four transfer-query fields. The price is already a string here, whereas
		// createAttornOrder takes it as a double.
		String url = API_URL.replace("*", "QueryAttornNum");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		// price is put before operationFlag, unlike queryTraders, but the map has no order, so the
		// request content is the same.
		params.put("price", price);
		params.put("operationFlag", operationFlag);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询转让条件
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAttornCondition( 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Adds no fields of its own. It reads the conditions a transfer must meet before
		// createAttornOrder is called.
		String url = API_URL.replace("*", "QueryAttornCondition");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 查询转让状态
	 * @param orderNo
	 * @param appId
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAttornTrade( String orderNo, String appId, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Checks one transfer order, identified by order number, subscription id and bidding
		// result.
		String url = API_URL.replace("*", "QueryAttornTrade");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("orderNo", orderNo);
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 确认转让
	 * @param partTxnFlag 全部或部分转让标志
	 * @param appId 产品申购编号
	 * @param biddingResult
	 * @param num 转让份额
	 * @param price 转让价格
	 * @param fee 转让手续费
	 * @param transAmount 转让金额
	 * @param loanAmount 可贷款金额
	 * @param totalAmount 买受人实付金额
	 * @param listener
	 * @param errorlistener
	 */
	public void createAttornOrder( String partTxnFlag, String appId, String biddingResult,
			int num, double price, String fee, String transAmount,
			String loanAmount, String totalAmount,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Creates a transfer order. num and price are typed numbers and are turned into text
		// below, while fee and the amounts are already strings.
		String url = API_URL.replace("*", "CreateAttornOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("partTxnFlag", partTxnFlag);
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		// String.valueOf on an int gives plain digits; for example, 3 becomes "3".
		params.put("num", String.valueOf(num));
		// String.valueOf on a double always shows a decimal part and switches to exponent form at
		// 1e7. For example, 12.5 gives "12.5", 100 gives "100.0", and 10000000 gives "1.0E7".
		params.put("price", String.valueOf(price));
		params.put("fee", fee);
		params.put("transAmount", transAmount);
		params.put("loanAmount", loanAmount);
		params.put("totalAmount", totalAmount);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 我要购买
	 * @param partTxnFlag 全部或部分转让标志
	 * @param appId 产品申购编号
	 * @param biddingResult
	 * @param num 转让份额
	 * @param price 转让价格
	 * @param fee 转让手续费  
	 * @param transAmount 转让金额  
	 * @param totalAmount 买受人实付金额  
	 * @param listener
	 * @param errorlistener
	 */
	public void createReceiveOrder( String partTxnFlag, String appId, String biddingResult,
			int num, double price, double fee, double transAmount,
			double totalAmount,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Same path as createAttornOrder but with the "CreateReceiveOrder" endpoint. Here fee and
		// all amounts are doubles, and no "loanAmount" is sent.
		String url = API_URL.replace("*", "CreateReceiveOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("partTxnFlag", partTxnFlag);
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		params.put("num", String.valueOf(num));
		params.put("price", String.valueOf(price));
		// Each double uses the same String.valueOf rule. For example, a fee of 0.1 becomes "0.1",
		// and a whole value of 5 becomes "5.0".
		params.put("fee", String.valueOf(fee));
		params.put("transAmount", String.valueOf(transAmount));
		params.put("totalAmount", String.valueOf(totalAmount));
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 计算调配金的利息
	 * @param pzAmount 调配金额, 以num提交
	 * @param appId
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void calPzAmountInterest( int pzAmount, String appId, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Asks the server to compute interest on an allotted amount for one subscription.
		String url = API_URL.replace("*", "CalPzAmountInterest");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		// The amount is sent under "num", not under a name of its own. For example, pzAmount 2000
		// produces num=2000.
		params.put("num", String.valueOf(pzAmount));
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询转让订单, appId与biddingResult为空时不提交
	 * @param appId
	 * @param biddingResult
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAttornOrder( String appId, String biddingResult,
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Paged list of transfer orders. The paging keys are always sent, while the two filters
		// are optional.
		String url = API_URL.replace("*", "QueryAttornOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		// TextUtils.isEmpty is true for null and for "", so in either case the key is left out
		// instead of being sent blank. A value of " " is not empty and is still sent.
		if(!TextUtils.isEmpty(appId))
			params.put("appId", appId);
		if(!TextUtils.isEmpty(biddingResult))
			params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询买受人信息
	 * @param appId
	 * @param biddingResult
	 * @param operationFlag
	 * @param price
	 * @param listener
	 * @param errorlistener
	 */
	public void queryTraders( String appId, String biddingResult, String operationFlag, String price,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Same four fields as queryAttornNum, but sent to "QueryTraders" to fetch buyer details.
		String url = API_URL.replace("*", "QueryTraders");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		params.put("operationFlag", operationFlag);
		params.put("price", price);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	
	/**
	 * 撤销购买
	 * @param orderNo
	 * @param appId
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void cancelReceiveOrder( String orderNo, String appId, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Cancels a receive order. It needs the same three identifiers that queryAttornTrade uses.
		String url = API_URL.replace("*", "CancelReceiveOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("orderNo", orderNo);
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 撤销转让订单
	 * @param orderNo
	 * @param appId
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void cancelAttornOrder( String orderNo, String appId, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Cancels a transfer order with the same three identifiers as cancelReceiveOrder, but at a
		// different endpoint.
		String url = API_URL.replace("*", "CancelAttornOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("orderNo", orderNo);
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询价格曲线
	 * @param appId
	 * @param biddingResult
	 * @param listener
	 * @param errorlistener
	 */
	public void queryPriceCurve( String appId, String biddingResult,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches the price history for one subscription.
		String url = API_URL.replace("*", "QueryPriceCurve");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("appId", appId);
		params.put("biddingResult", biddingResult);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 定时购买列表
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryTimingBuyInfo( String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Paged list of scheduled purchases. Ids from it feed queryTimingBuyDetail and
		// revokeTimingBuy.
		String url = API_URL.replace("*", "TimingBuyInfo");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 定时购买详情
	 * @param timingId
	 * @param listener
	 * @param errorlistener
	 */
	public void queryTimingBuyDetail( String timingId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches one scheduled purchase by timingId.
		String url = API_URL.replace("*", "TimingBuyDetail");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("timingId", timingId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 撤销定时购买
	 * @param productType
	 * @param biddingResult
	 * @param timingId
	 * @param listener
	 * @param errorlistener
	 */
	public void revokeTimingBuy( String productType, String biddingResult, String timingId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// The endpoint name puts "Revoke" last ("TimingBuyRevoke"), while the method name puts it
		// first.
		String url = API_URL.replace("*", "TimingBuyRevoke");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("productType", productType);
		params.put("biddingResult", biddingResult);
		params.put("timingId", timingId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 创建定时购买订单
	 * @param productType
	 * @param biddingResult
	 * @param tenor
	 * @param buyNumber
	 * @param principal
	 * @param pzSign
	 * @param principalPz
	 * @param orderCode
	 * @param listener
	 * @param errorlistener
	 */
	public void createTimingBuyOrder( String productType, String biddingResult,
			int tenor, int buyNumber, double principal, String pzSign, double principalPz, String orderCode,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Creates a scheduled purchase. Tenor, count and the two principals are numbers, and they
		// are turned into text with String.valueOf.
		String url = API_URL.replace("*", "CreateTimingBuyOrder");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("productType", productType);
		params.put("biddingResult", biddingResult);
		// The int values give plain digits; for example, tenor 30 becomes "30".
		params.put("tenor", String.valueOf(tenor));
		params.put("buyNumber", String.valueOf(buyNumber));
		// The doubles use Java's double-to-text form. For example, 1000 becomes "1000.0", and
		// 10000000 becomes "1.0E7".
		params.put("principal", String.valueOf(principal));
		params.put("pzSign", pzSign);
		params.put("principalPz", String.valueOf(principalPz));
		params.put("orderCode", orderCode);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 当息宝明细
	 * @param queryFlag
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryCurrentDetailList( String queryFlag, 
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// From here on, most methods build on BAK_API_URL instead of API_URL, so they go to the
		// second host. queryPracticeInfo and queryNewNiuProduct are the exceptions and return to
		// API_URL.
		String url = BAK_API_URL.replace("*", "CurrentDetailList");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		// queryFlag is put before the paging keys, but since the map has no order, this has no
		// effect on the request.
		params.put("queryFlag", queryFlag);
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 当期宝
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryRegular( 
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Paged list on the second host, with the usual four paging fields.
		String url = BAK_API_URL.replace("*", "Regular");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 当期宝列表
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryRegularContractList( 
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Same paging fields, but at the "RegularContractList" endpoint.
		String url = BAK_API_URL.replace("*", "RegularContractList");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 当期宝详情
	 * @param contractId
	 * @param listener
	 * @param errorlistener
	 */
	public void queryRegularContractDetail( String contractId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches one contract on the second host by contractId.
		String url = BAK_API_URL.replace("*", "RegularContractDetail");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("contractId", contractId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询7天账户
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAccount7( 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent to the "Account7" endpoint.
		String url = BAK_API_URL.replace("*", "Account7");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询7天合同列表
	 * @param biddingResult
	 * @param appId
	 * @param queryFlag
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryContract7List( String biddingResult, String appId, String queryFlag,
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// All three filters are always sent, even when empty, along with the paging fields.
		String url = BAK_API_URL.replace("*", "Contract7List");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("queryFlag", queryFlag);
		params.put("biddingResult", biddingResult);
		params.put("appId", appId);
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询7天合同详情
	 * @param contractId
	 * @param listener
	 * @param errorlistener
	 */
	public void queryContract7Detail( String contractId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Fetches one contract by contractId at "Contract7Detail".
		String url = BAK_API_URL.replace("*", "Contract7Detail");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("contractId", contractId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询7天合同详情(历史)
	 * @param contractId
	 * @param listener
	 * @param errorlistener
	 */
	public void queryContract7HistoryDetail( String contractId,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Same input as queryContract7Detail, but sent to the history endpoint.
		String url = BAK_API_URL.replace("*", "Contract7HistoryDetail");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("contractId", contractId);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询当息宝期限及收益
	 * @param listener
	 * @param errorlistener
	 */
	public void queryCurrentProduct( 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent.
		String url = BAK_API_URL.replace("*", "QueryCurrentProduct");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询新增产品
	 * @param listener
	 * @param errorlistener
	 */
	public void queryNewProduct( 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent to "QueryNewProduct".
		String url = BAK_API_URL.replace("*", "QueryNewProduct");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 计算投资收益
	 * @param listener
	 * @param errorlistener
	 */
	public void queryNiuInterest( 
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Adds no fields of its own, so the server works only from the common user and device
		// fields.
		String url = BAK_API_URL.replace("*", "NiuInterest");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询合同列表
	 * @param queryFlag
	 * @param page
	 * @param limit
	 * @param sort
	 * @param dir
	 * @param listener
	 * @param errorlistener
	 */
	public void queryContract2List( String queryFlag,
			String page, String limit, String sort, String dir,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Paged contract list with a query flag, on the second host.
		String url = BAK_API_URL.replace("*", "Contract2List");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		params.put("page", page);
		params.put("limit", limit);
		params.put("sort", sort);
		params.put("dir", dir);
		params.put("queryFlag", queryFlag);
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	/**
	 * 查询是否有体验金
	 * @param listener
	 * @param errorlistener
	 */
	public void queryPracticeInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Goes back to API_URL, so this call and queryNewNiuProduct use the first host even though
		// they sit among the second-host methods.
		String url = API_URL.replace("*", "QueryPracticeInfo");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	/**
	 * 查询新牛金融产品
	 * @param listener
	 * @param errorlistener
	 */
	public void queryNewNiuProduct(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent to "QueryNewNiuProduct" on the first host.
		String url = API_URL.replace("*", "QueryNewNiuProduct");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	/**
	 * 获取钱包资产
	 * @param listener
	 * @param errorlistener
	 */
	public void queryAssets(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Uses BAK_API_URL and the "Assets" endpoint. This is separate from queryMyAssets, which
		// uses "MyAssets" on the first host.
		String url = BAK_API_URL.replace("*", "Assets");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	/**
	 * 查询活期信息
	 * @param listener
	 * @param errorlistener
	 */
	public void queryCurrent(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
		// Only the common fields are sent to "Current" on the second host.
		String url = BAK_API_URL.replace("*", "Current");
		Logger.e(TAG,"url="+url);
		Map<String, String> params;
		params = buildCommonParams();
		JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, params, listener, errorlistener);
		MyApplication.getInstance().addToRequestQueue(request,TAG);		
	}
	
	
	
}
