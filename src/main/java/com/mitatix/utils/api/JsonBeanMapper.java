/*
 * Converts the app's JSON payloads into bean objects, and one bean back into JSON, using static
 * methods that share no state. Each parser takes an org.json JSONObject, except the push parser,
 * which takes a raw string. Each one builds an empty bean and copies fields key by key. A key that
 * is absent or JSON null gets a fixed default: an empty string, zero, or a literal for two of the
 * User fields. Reads run inside one try block, so a value of the wrong type is logged rather than
 * thrown. The caller then gets back whatever had been filled in up to that point. The methods are
 * independent and can be called in any order.
 */
package com.mitatix.utils.api;

import cn.zalvaro.goldplus.account.bean.User;
import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;
import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;
import cn.zalvaro.goldplus.finance.bean.MyAssets;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.bean.ProductStatus;
import cn.zalvaro.goldplus.finance.bean.ProductType;
import cn.zalvaro.goldplus.finance.bean.XuexBean;
import cn.zalvaro.goldplus.me.bean.RegularInvest;
import cn.zalvaro.goldplus.me.bean.RegularInvestDetail;
import cn.zalvaro.goldplus.push.PushMessage;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import org.json.JSONObject;

/**
 * Every parser follows the same contract. A null input gives null. Otherwise a bean is returned
 * that has every key read up to any failing one, because the bean is created before the first
 * read.
 */
public class JsonBeanMapper {

	/**
	 * 将json对象转化为{@link User}对象
	 * @param jsonObj json对象
	 * @return User对象
	 */
	public static User parseUser(JSONObject jsonObj){
		// A null object short-circuits to null. Any other input, even an empty object, yields a
		// User whose fields are all defaulted.
		if(jsonObj == null) return null;
		User user = null;
		// Once user is assigned, an exception from a later getString can no longer make the result
		// null; it only leaves the remaining setters unrun.
		try {
			user = new User();
			user.setId(jsonObj.isNull("id")?"":jsonObj.getString("id"));
			user.setUsername(jsonObj.isNull("username")?"":jsonObj.getString("username"));
			user.setEmail(jsonObj.isNull("email")?"":jsonObj.getString("email"));
			user.setPassword(jsonObj.isNull("password")?"":jsonObj.getString("password"));
			user.setCreateDate(jsonObj.isNull("createDate")?"":jsonObj.getString("createDate"));
			user.setNickname(jsonObj.isNull("nickname")?"":jsonObj.getString("nickname"));
			user.setMobilePhoneNumber(jsonObj.isNull("mobilePhoneNumber")?"":jsonObj.getString("mobilePhoneNumber"));
			user.setStatus(jsonObj.isNull("status")?"":jsonObj.getString("status"));
			user.setHeadimage(jsonObj.isNull("headimage")?"":jsonObj.getString("headimage"));
			// These two keys are capitalised and, unlike the rest, default to fixed literals
			// instead of "". For example, a payload without "AuthIdentity" produces a user whose
			// authIdentity is "B000".
			user.setAuthIdentity(jsonObj.isNull("AuthIdentity")?"B000":jsonObj.getString("AuthIdentity"));
			user.setBindCard(jsonObj.isNull("BindCard")?"0":jsonObj.getString("BindCard"));
		} catch (Exception e) {
			// The exception is only printed. The partly filled user is still returned, so callers
			// cannot tell a failed parse from a sparse payload.
			e.printStackTrace();
		}
		return user;
	}
	
	/**
	 * 将{@link User}对象转化为json对象
	 * @param user User对象
	 * @return json对象
	 */
	public static JSONObject userToJson(User user){
		// Produces the same key names that parseUser reads, so the output of this method can be
		// fed back into parseUser.
		if(user == null) return null;
		JSONObject jsonObj = new JSONObject();
		try {
			// org.json's put drops the key when the value is null. A null field is therefore
			// omitted rather than written as JSON null. When read back by parseUser it becomes ""
			// (or "B000" and "0" for the last two keys), not null.
			jsonObj.put("id", user.getId());
			jsonObj.put("username", user.getUsername());
			jsonObj.put("email", user.getEmail());
			jsonObj.put("password", user.getPassword());
			jsonObj.put("createDate", user.getCreateDate());
			jsonObj.put("nickname", user.getNickname());
			jsonObj.put("mobilePhoneNumber", user.getMobilePhoneNumber());
			jsonObj.put("status", user.getStatus());
			jsonObj.put("headimage", user.getHeadimage());
			jsonObj.put("AuthIdentity", user.getAuthIdentity());
			jsonObj.put("BindCard", user.getBindCard());
		} catch (Exception e) {
			// A JSONException from put is logged, and the object is returned with every key
			// written so far.
			e.printStackTrace();
		}
		return jsonObj;
	}
	
	/**
	 * 将json对象转化为{@link ProductBean}对象
	 * @param jsonObj json对象
	 * @return ProductBean对象
	 */
	public static ProductBean parseProduct(JSONObject jsonObj){
		if(jsonObj == null) return null;
		ProductBean product = null;
		// The bean exists before any key is read, so a type mismatch on any key returns a partly
		// filled product instead of null.
		try {
			product = new ProductBean();
			product.setProdId(jsonObj.isNull("prodId")?"":jsonObj.getString("prodId"));
			product.setAppId(jsonObj.isNull("appId")?"":jsonObj.getString("appId"));
			product.setAppName(jsonObj.isNull("appName")?"":jsonObj.getString("appName"));
			product.setProdDesc(jsonObj.isNull("prodDesc")?"":jsonObj.getString("prodDesc"));
			product.setProdTypeId(jsonObj.isNull("prodTypeId")?"":jsonObj.getString("prodTypeId"));
			product.setEndTime(jsonObj.isNull("endTime")?"":jsonObj.getString("endTime"));
			// leftLimit is read as an int and then turned into its decimal string. A numeric value
			// such as 1500.75 is cut to its int part, giving "1500", and a missing key gives "0"
			// rather than "".
			product.setLeftLimit(jsonObj.isNull("leftLimit")?0+"":jsonObj.getInt("leftLimit")+"");
			product.setRepaymentMethod(jsonObj.isNull("repaymentMethod")?"":jsonObj.getString("repaymentMethod"));
			product.setIncomeCalc(jsonObj.isNull("incomeCalc")?"":jsonObj.getString("incomeCalc"));
			product.setGuanranteeMethod(jsonObj.isNull("guanranteeMethod")?"":jsonObj.getString("guanranteeMethod"));
			product.setInvestLimit(jsonObj.isNull("investLimit")?0.0:jsonObj.getDouble("investLimit"));
			product.setFinanceWay(jsonObj.isNull("financeWay")?"":jsonObj.getString("financeWay"));
			product.setTerms(jsonObj.isNull("terms")?"":jsonObj.getString("terms"));
			product.setProfitRate(jsonObj.isNull("profitRate")?0.0:jsonObj.getDouble("profitRate"));
			product.setCooperator(jsonObj.isNull("cooperator")?"":jsonObj.getString("cooperator"));
			product.setInvestRequirement(jsonObj.isNull("investRequirement")?"":jsonObj.getString("investRequirement"));
			product.setInterestCalc(jsonObj.isNull("interestCalc")?"":jsonObj.getString("interestCalc"));
			product.setStart_time(jsonObj.isNull("start_time")?"":jsonObj.getString("start_time"));
			product.setExpired(jsonObj.isNull("expired")?"":jsonObj.getString("expired"));
			// The bid amounts are read as longs. An absent key becomes 0L, which the bean cannot
			// tell apart from a real zero.
			product.setMaxBidAmt(jsonObj.isNull("maxBidAmt")?0l:jsonObj.getLong("maxBidAmt"));
			product.setMinBidAmt(jsonObj.isNull("minBidAmt")?0l:jsonObj.getLong("minBidAmt"));
			product.setCycle(jsonObj.isNull("cycle")?"":jsonObj.getString("cycle"));
			product.setApp_interest_rate(jsonObj.isNull("app_interest_rate")?0.0:jsonObj.getDouble("app_interest_rate"));
			product.setAppAmt(jsonObj.isNull("appAmt")?0.0:jsonObj.getDouble("appAmt"));
			product.setProductType(jsonObj.isNull("productType")?"":jsonObj.getString("productType"));
			product.setRate(jsonObj.isNull("rate")?0.0:jsonObj.getDouble("rate"));
			product.setBorrowBalance(jsonObj.isNull("borrowBalance")?0.0:jsonObj.getDouble("borrowBalance"));
			product.setLimitUnit(jsonObj.isNull("limitUnit")?0.0:jsonObj.getDouble("limitUnit"));
			product.setTotalLimit(jsonObj.isNull("totalLimit")?0.0:jsonObj.getDouble("totalLimit"));
			// progressNum defaults to 0 and is read with getInt, so any fractional part of the
			// value is dropped.
			product.setProgressNum(jsonObj.isNull("progressNum")?0:jsonObj.getInt("progressNum"));
			product.setStatus(jsonObj.isNull("status")?"":jsonObj.getString("status"));
			product.setLeverRate(jsonObj.isNull("leverRate")?0.0:jsonObj.getDouble("leverRate"));
			product.setTransactionFee(jsonObj.isNull("transactionFee")?"":jsonObj.getString("transactionFee"));
			product.setRechargeFee(jsonObj.isNull("rechargeFee")?"":jsonObj.getString("rechargeFee"));
			product.setInterestMgmtFee(jsonObj.isNull("interestMgmtFee")?"":jsonObj.getString("interestMgmtFee"));
			product.setCommisionFee(jsonObj.isNull("commisionFee")?"":jsonObj.getString("commisionFee"));
			product.setIntermediaryFee(jsonObj.isNull("intermediaryFee")?"":jsonObj.getString("intermediaryFee"));
			product.setCashAdvanceFee(jsonObj.isNull("cashAdvanceFee")?"":jsonObj.getString("cashAdvanceFee"));
			product.setBorrowRate(jsonObj.isNull("borrowRate")?"":jsonObj.getString("borrowRate"));
			product.setActivityTerms(jsonObj.isNull("activityTerms")?"":jsonObj.getString("activityTerms"));
			// prodName is read from the "appName" key, so it always holds the same value as
			// appName, which is set a few lines above.
			product.setProdName(jsonObj.isNull("appName")?"":jsonObj.getString("appName"));
			product.setPeriods(jsonObj.isNull("periods")?"":jsonObj.getString("periods"));
			product.setBuyExpiredTime(jsonObj.isNull("buyExpiredTime")?"":jsonObj.getString("buyExpiredTime"));
			product.setColorFlag(jsonObj.isNull("colorFlag")?"":jsonObj.getString("colorFlag"));
			
			// The key groups from here down are read after the core fields. A failure in an
			// earlier read leaves all of them unset.
			product.setProtocolUrl(jsonObj.isNull("protocolUrl")?"":jsonObj.getString("protocolUrl"));
			product.setDescUrl(jsonObj.isNull("descUrl")?"":jsonObj.getString("descUrl"));
			product.setProtocolName(jsonObj.isNull("protocolName")?"":jsonObj.getString("protocolName"));
			product.setProductIntroduceUrl(jsonObj.isNull("productIntroduceUrl")?"":jsonObj.getString("productIntroduceUrl"));
			
			product.setProductName(jsonObj.isNull("productName")?"":jsonObj.getString("productName"));
			product.setAppSts(jsonObj.isNull("appSts")?"":jsonObj.getString("appSts"));
			product.setProductFeature(jsonObj.isNull("productFeature")?"":jsonObj.getString("productFeature"));
			
			product.setMaxRate(jsonObj.isNull("maxRate")?"":jsonObj.getString("maxRate"));
			product.setProductMsgUrl(jsonObj.isNull("productMsgUrl")?"":jsonObj.getString("productMsgUrl"));
			
			product.setIsAttorn(jsonObj.isNull("isAttorn")?"":jsonObj.getString("isAttorn"));
			
		} catch (Exception e) {
			// On failure the product is returned with only the fields set before the offending
			// key.
			e.printStackTrace();
		}
		return product;
	}
	
	/**
	 * 将json对象转化为{@link OddsBean}对象
	 * @param jsonObj json对象
	 * @return OddsBean对象
	 */
	public static OddsBean parseOdds(JSONObject jsonObj){
		OddsBean odds = null;
		// Unlike most parsers here, the null check comes after the declaration and returns the
		// variable, which is still null at that point.
		if(jsonObj == null) return odds;
		try {
			odds = new OddsBean();
			odds.setAppId(jsonObj.isNull("appId")?"":jsonObj.getString("appId"));
			// odds and rate keep their fractions because they are read as doubles.
			odds.setOdds(jsonObj.isNull("odds")?0.0:jsonObj.getDouble("odds"));
			odds.setRate(jsonObj.isNull("rate")?0.0:jsonObj.getDouble("rate"));
			odds.setOdds_compute_time(jsonObj.isNull("odds_compute_time")?"":jsonObj.getString("odds_compute_time"));
			// The counts, amounts and rates below are all read with getInt. A value such as 62.5
			// for buyUpRate is stored as 62.
			odds.setBuyUpNum(jsonObj.isNull("buyUpNum")?0:jsonObj.getInt("buyUpNum"));
			odds.setBuyDownNum(jsonObj.isNull("buyDownNum")?0:jsonObj.getInt("buyDownNum"));
			odds.setBuyUpAmount(jsonObj.isNull("buyUpAmount")?0:jsonObj.getInt("buyUpAmount"));
			odds.setBuyDownAmount(jsonObj.isNull("buyDownAmount")?0:jsonObj.getInt("buyDownAmount"));
			// Here buyUpRate and buyDownRate are ints, while parseXuexBean reads keys of the same
			// names as doubles.
			odds.setBuyUpRate(jsonObj.isNull("buyUpRate")?0:jsonObj.getInt("buyUpRate"));
			odds.setBuyDownRate(jsonObj.isNull("buyDownRate")?0:jsonObj.getInt("buyDownRate"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return odds;
	}
	
	/**
	 * 我的资产 返回json转化为 {@link MyAssets}对象
	 * @param jsonObj json对象
	 * @return MyAssets对象
	 */
	public static MyAssets parseMyAssets(JSONObject jsonObj){
		// Reads only doubles from the asset summary. The int literal 0 in each default is widened
		// to 0.0 by the conditional expression.
		MyAssets myAssets = null;
		if(jsonObj == null) return myAssets;
		try {
			myAssets = new MyAssets();
			// Every amount and interest key is independent. A missing one becomes zero without
			// affecting the others, while a non-numeric one stops the remaining reads.
			myAssets.setAccountBalances(jsonObj.isNull("accountBalances")?0:jsonObj.getDouble("accountBalances"));
			myAssets.setFinancialAmounts(jsonObj.isNull("financialAmounts")?0:jsonObj.getDouble("financialAmounts"));
			myAssets.setPacketAmounts(jsonObj.isNull("packetAmounts")?0:jsonObj.getDouble("packetAmounts"));
			myAssets.setActiveAmount(jsonObj.isNull("activeAmount")?0:jsonObj.getDouble("activeAmount"));
			myAssets.setBindAmount(jsonObj.isNull("bindAmount")?0:jsonObj.getDouble("bindAmount"));
			myAssets.setBorrowAmount(jsonObj.isNull("borrowAmount")?0:jsonObj.getDouble("borrowAmount"));
			myAssets.setActiveInterest(jsonObj.isNull("activeInterest")?0:jsonObj.getDouble("activeInterest"));
			myAssets.setActiveLastInterest(jsonObj.isNull("activeLastInterest")?0:jsonObj.getDouble("activeLastInterest"));
			myAssets.setBindInterest(jsonObj.isNull("bindInterest")?0:jsonObj.getDouble("bindInterest"));
			myAssets.setBindLastInterest(jsonObj.isNull("bindLastInterest")?0:jsonObj.getDouble("bindLastInterest"));
			myAssets.setNiuInterest(jsonObj.isNull("niuInterest")?0:jsonObj.getDouble("niuInterest"));
			myAssets.setNiuLastInterest(jsonObj.isNull("niuLastInterest")?0:jsonObj.getDouble("niuLastInterest"));
			myAssets.setBorrowInterest(jsonObj.isNull("borrowInterest")?0:jsonObj.getDouble("borrowInterest"));
			myAssets.setBorrowLastInterest(jsonObj.isNull("borrowLastInterest")?0:jsonObj.getDouble("borrowLastInterest"));
			myAssets.setYesterdayInterest(jsonObj.isNull("yesterdayInterest")?0:jsonObj.getDouble("yesterdayInterest"));
			myAssets.setNiuCurrentBalance(jsonObj.isNull("niuCurrentBalance")?0.0:jsonObj.getDouble("niuCurrentBalance"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return myAssets;
	}
	
	/**
	 * 将json对象转化为{@link ProductStatus}对象
	 * @param jsonObj json对象
	 * @return ProductStatus对象
	 */
	public static ProductStatus parseProductStatus(JSONObject jsonObj){
		ProductStatus status = null;
		// Returns the literal null rather than the variable, which is still null here either way.
		if(jsonObj == null) return null;
		try {
			status = new ProductStatus();
			status.setAppId(jsonObj.isNull("appId")?"":jsonObj.getString("appId"));
			// Here leftLimit is read as a double and keeps its fraction. parseProduct turns the
			// key of the same name into a truncated int string.
			status.setLeftLimit(jsonObj.isNull("leftLimit")?0.0:jsonObj.getDouble("leftLimit"));
			status.setMessage(jsonObj.isNull("message")?"":jsonObj.getString("message"));
			status.setResult(jsonObj.isNull("result")?"":jsonObj.getString("result"));
			status.setStatus(jsonObj.isNull("status")?"":jsonObj.getString("status"));
			status.setRiskAgree(jsonObj.isNull("riskAgree")?"":jsonObj.getString("riskAgree"));
			status.setRiskAgreeFlag(jsonObj.isNull("riskAgreeFlag")?"":jsonObj.getString("riskAgreeFlag"));
			status.setTimingBuyFlag(jsonObj.isNull("timingBuyFlag")?"":jsonObj.getString("timingBuyFlag"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}
	
	/**
	 * 将json对象转化为{@link ProductType}对象
	 * @param jsonObj json对象
	 * @return ProductType对象
	 */
	public static ProductType parseProductType(JSONObject jsonObj){
		ProductType type = null;
		if(jsonObj == null) return null;
		try {
			type = new ProductType();
			type.setId(jsonObj.isNull("id")?"":jsonObj.getString("id"));
			type.setName(jsonObj.isNull("name")?"":jsonObj.getString("name"));
			type.setHqRate(jsonObj.isNull("hqRate")?"":jsonObj.getString("hqRate"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}

	/**
	 * 解析推送消息的JSON字符串
	 * @param jsonStr 推送消息JSON字符串
	 * @return PushMessage
	 */
	public static PushMessage parsePushMessage(String jsonStr) {
		PushMessage push = null;
		// Only a null string is rejected here. An empty or malformed string gets past this check
		// and fails in the JSONObject constructor below.
		if(jsonStr == null) return null;
		try {
			// Parsing happens before push is created. A malformed string therefore throws here, is
			// caught, and the method returns null instead of an empty message.
			JSONObject jsonObj = new JSONObject(jsonStr);
			// From this point on a failure returns a partly filled message, not null.
			push = new PushMessage();
			push.setPushId(jsonObj.isNull("id")?"":jsonObj.getString("id"));
			push.setUserId(jsonObj.isNull("userId")?"":jsonObj.getString("userId"));
			push.setType(jsonObj.isNull("type")?"":jsonObj.getString("type"));
			push.setTitle(jsonObj.isNull("title")?"":jsonObj.getString("title"));
			push.setContent(jsonObj.isNull("content")?"":jsonObj.getString("content"));
			push.setExtra(jsonObj.isNull("tag")?"":jsonObj.getString("tag"));
			push.setTargetType(jsonObj.isNull("activityId")?"":jsonObj.getString("activityId"));
			push.setImageUrl(jsonObj.isNull("url")?"":jsonObj.getString("url"));
			push.setRemark(jsonObj.isNull("imageUrl")?"":jsonObj.getString("imageUrl"));
			push.setTimestamp(jsonObj.isNull("action")?"":jsonObj.getString("action"));
		} catch (Exception e) {
			// Both the parse error and any field read error end up here; the result depends on
			// which of the two steps failed.
			e.printStackTrace();
		}
		return push;
	}

	/**
	 * 转化发现页面点\行为的接口的json对象
	 * @param jsonObj json对象
	 * @return DiscoverBehave
	 */
	public static DiscoverBehave parseDiscoverBehave(JSONObject jsonObj) {
		// Every value is read into a local first and only then passed to the setters. A failure on
		// any key therefore returns a DiscoverBehave whose setters have not run at all.
		DiscoverBehave behave = null;
		if(jsonObj == null) return null;
		try {
			behave = new DiscoverBehave();
			// The JSON "status" key is stored through setBehaveStatus.
			String behaveStatus = jsonObj.isNull("status")?"":jsonObj.getString("status");
			String content = jsonObj.isNull("content")?"":jsonObj.getString("content");
			String startTime = jsonObj.isNull("startTime")?"":jsonObj.getString("startTime");
			String endTime = jsonObj.isNull("endTime")?"":jsonObj.getString("endTime");
			String title = jsonObj.isNull("title")?"":jsonObj.getString("title");
			// The image key is the all-lowercase "imageurl", not the camel case used by other
			// parsers here.
			String imgUrl = jsonObj.isNull("imageurl")?"":jsonObj.getString("imageurl");
			String loginFlag = jsonObj.isNull("loginFlag")?"":jsonObj.getString("loginFlag");
			String description = jsonObj.isNull("description")?"":jsonObj.getString("description");
			// The setters run only after all eight reads have succeeded.
			behave.setBehaveStatus(behaveStatus);
			behave.setContent(content);
			behave.setStartTime(startTime);
			behave.setEndTime(endTime);
			behave.setImgUrl(imgUrl);
			behave.setTitle(title);
			behave.setLoginFlag(loginFlag);
			behave.setDescription(description);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return behave;
	}
	
	/**
	 *  转让时的合同中数据 json转实体bean
	 * @param jsonObj json对象
	 * @return ContractDetail
	 */
	public static ContractDetail parseTransferAppBean(JSONObject jsonObj) {
		ContractDetail bean = null;
		if(jsonObj == null) return null;
		try {
			// Only appId is copied from the contract JSON. A missing key gives "" and a wrong type
			// leaves the bean without an appId.
			bean = new ContractDetail();
			bean.setAppId(jsonObj.isNull("appId")?"":jsonObj.getString("appId"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * 定期理财 json 转 bean
	 * @param jsonObj json对象
	 * @return RegularInvest对象
	 */
	public static RegularInvest parseRegularInvest(JSONObject jsonObj) {
		
		RegularInvest regularInvestBean = null;
		if(jsonObj == null) return null;
		
		try {
			// The bean is created before the reads, so a wrong type on a later key still returns a
			// non-null RegularInvest.
			regularInvestBean = new RegularInvest();
			
			regularInvestBean.setProductType(jsonObj.isNull("productType")?"":jsonObj.getString("productType"));
			regularInvestBean.setTimingId(jsonObj.isNull("timingId")?"":jsonObj.getString("timingId"));
			regularInvestBean.setBiddingResult(jsonObj.isNull("biddingResult")?"":jsonObj.getString("biddingResult"));
			regularInvestBean.setStatus(jsonObj.isNull("status")?"":jsonObj.getString("status"));
			regularInvestBean.setStartDate(jsonObj.isNull("startDate")?"":jsonObj.getString("startDate"));
			// tenor and finishTenor are read as ints and default to 0. A missing key is therefore
			// indistinguishable from a tenor of zero.
			regularInvestBean.setTenor(jsonObj.isNull("tenor")?0:jsonObj.getInt("tenor"));
			regularInvestBean.setFinishTenor(jsonObj.isNull("finishTenor")?0:jsonObj.getInt("finishTenor"));
			// The principal amounts keep fractional values because they are read as doubles.
			regularInvestBean.setPrincipal(jsonObj.isNull("principal")?0.0:jsonObj.getDouble("principal"));
			regularInvestBean.setPrincipalPz(jsonObj.isNull("principalPz")?0.0:jsonObj.getDouble("principalPz"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return regularInvestBean;
	}
	
	/**
	 * 定期理财 详情 json 转 bean
	 * @param jsonObj json对象
	 * @return RegularInvestDetail对象
	 */
	public static RegularInvestDetail parseRegularInvestDetail(JSONObject jsonObj) {
		
		RegularInvestDetail regularInvestDetailBean = null;
		if(jsonObj == null) return null;
		
		try {
			// Same pattern as parseRegularInvest, but with appDate and failCause in place of
			// timingId, startDate and the tenor counts.
			regularInvestDetailBean = new RegularInvestDetail();
			
			regularInvestDetailBean.setProductType(jsonObj.isNull("productType")?"":jsonObj.getString("productType"));
			regularInvestDetailBean.setBiddingResult(jsonObj.isNull("biddingResult")?"":jsonObj.getString("biddingResult"));
			regularInvestDetailBean.setStatus(jsonObj.isNull("status")?"":jsonObj.getString("status"));
			regularInvestDetailBean.setAppDate(jsonObj.isNull("appDate")?"":jsonObj.getString("appDate"));
			// principal and principalPz are read as doubles and default to 0.0.
			regularInvestDetailBean.setPrincipal(jsonObj.isNull("principal")?0.0:jsonObj.getDouble("principal"));
			regularInvestDetailBean.setPrincipalPz(jsonObj.isNull("principalPz")?0.0:jsonObj.getDouble("principalPz"));
			regularInvestDetailBean.setFailCause(jsonObj.isNull("failCause")?"":jsonObj.getString("failCause"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return regularInvestDetailBean;
	}
	
	/**
	 * 将json对象转化为{@link XuexBean}对象
	 * @param jsonObj json对象
	 * @return XuexBean对象
	 */
	public static XuexBean parseXuexBean(JSONObject jsonObj) {
		
		XuexBean xuexBean = null;
		if(jsonObj == null) return null;
		
		try {
			// The reads mix ints and doubles. The limits and the two amount-rate keys go through
			// getInt, and everything else numeric goes through getDouble.
			xuexBean = new XuexBean();
			
			xuexBean.setProductType(jsonObj.isNull("productType")?"":jsonObj.getString("productType"));
			xuexBean.setLimitUnit(jsonObj.isNull("limitUnit")?0.0:jsonObj.getDouble("limitUnit"));
			xuexBean.setTransactionFee(jsonObj.isNull("transactionFee")?0.0:jsonObj.getDouble("transactionFee"));
			// minLimit and maxLimit are read as ints. A value such as 100.9 is stored as 100, and
			// a missing key as 0.
			xuexBean.setMinLimit(jsonObj.isNull("minLimit")?0:jsonObj.getInt("minLimit"));
			xuexBean.setMaxLimit(jsonObj.isNull("maxLimit")?0:jsonObj.getInt("maxLimit"));
			xuexBean.setAppName(jsonObj.isNull("appName")?"":jsonObj.getString("appName"));
			xuexBean.setAppId(jsonObj.isNull("appId")?"":jsonObj.getString("appId"));
			xuexBean.setPeriods(jsonObj.isNull("periods")?"":jsonObj.getString("periods"));
			xuexBean.setBuyDownAmount(jsonObj.isNull("buyDownAmount")?0.0:jsonObj.getDouble("buyDownAmount"));
			xuexBean.setBuyUpAmount(jsonObj.isNull("buyUpAmount")?0.0:jsonObj.getDouble("buyUpAmount"));
			xuexBean.setProfitRatio(jsonObj.isNull("profitRatio")?0.0:jsonObj.getDouble("profitRatio"));
			// The amount-rate keys drop any fraction. buyUpRate and buyDownRate below are read as
			// doubles, so 62.5 survives there.
			xuexBean.setBuyUpAmountRate(jsonObj.isNull("buyUpAmountRate")?0:jsonObj.getInt("buyUpAmountRate"));
			xuexBean.setBuyDownAmountRate(jsonObj.isNull("buyDownAmountRate")?0:jsonObj.getInt("buyDownAmountRate"));
			xuexBean.setLastStock(jsonObj.isNull("lastStock")?0.0:jsonObj.getDouble("lastStock"));
			xuexBean.setCurrentStock(jsonObj.isNull("currentStock")?0.0:jsonObj.getDouble("currentStock"));
			xuexBean.setStockAmplitude(jsonObj.isNull("stockAmplitude")?0.0:jsonObj.getDouble("stockAmplitude"));
			xuexBean.setBuyUpRate(jsonObj.isNull("buyUpRate")?0.0:jsonObj.getDouble("buyUpRate"));
			xuexBean.setBuyDownRate(jsonObj.isNull("buyDownRate")?0.0:jsonObj.getDouble("buyDownRate"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return xuexBean;
	}
	
	/**
	 * 当前活期产品 json 转化为 bean
	 * @param jsonObj json对象
	 * @return HQBQueryCurrentProductBean对象
	 */
	public static HQBQueryCurrentProductBean parseHqbQueryCurrentProduct(JSONObject jsonObj){
		HQBQueryCurrentProductBean product = null;
		
		if(jsonObj == null) return null;
		
		try {
			// Reads the same keys, with the same types and defaults, as the first part of
			// parseProduct. These are prodId through buyExpiredTime, including leftLimit as a
			// truncated int string and prodName copied from "appName".
			product = new HQBQueryCurrentProductBean();
			
			product.setProdId(jsonObj.isNull("prodId")?"":jsonObj.getString("prodId"));
			product.setAppId(jsonObj.isNull("appId")?"":jsonObj.getString("appId"));
			product.setAppName(jsonObj.isNull("appName")?"":jsonObj.getString("appName"));
			product.setProdDesc(jsonObj.isNull("prodDesc")?"":jsonObj.getString("prodDesc"));
			product.setProdTypeId(jsonObj.isNull("prodTypeId")?"":jsonObj.getString("prodTypeId"));
			product.setEndTime(jsonObj.isNull("endTime")?"":jsonObj.getString("endTime"));
			// As in parseProduct, a leftLimit of 1500.75 becomes "1500" and a missing key becomes
			// "0".
			product.setLeftLimit(jsonObj.isNull("leftLimit")?0+"":jsonObj.getInt("leftLimit")+"");
			product.setRepaymentMethod(jsonObj.isNull("repaymentMethod")?"":jsonObj.getString("repaymentMethod"));
			product.setIncomeCalc(jsonObj.isNull("incomeCalc")?"":jsonObj.getString("incomeCalc"));
			product.setGuanranteeMethod(jsonObj.isNull("guanranteeMethod")?"":jsonObj.getString("guanranteeMethod"));
			product.setInvestLimit(jsonObj.isNull("investLimit")?0.0:jsonObj.getDouble("investLimit"));
			product.setFinanceWay(jsonObj.isNull("financeWay")?"":jsonObj.getString("financeWay"));
			product.setTerms(jsonObj.isNull("terms")?"":jsonObj.getString("terms"));
			product.setProfitRate(jsonObj.isNull("profitRate")?0.0:jsonObj.getDouble("profitRate"));
			product.setCooperator(jsonObj.isNull("cooperator")?"":jsonObj.getString("cooperator"));
			product.setInvestRequirement(jsonObj.isNull("investRequirement")?"":jsonObj.getString("investRequirement"));
			product.setInterestCalc(jsonObj.isNull("interestCalc")?"":jsonObj.getString("interestCalc"));
			product.setStart_time(jsonObj.isNull("start_time")?"":jsonObj.getString("start_time"));
			product.setExpired(jsonObj.isNull("expired")?"":jsonObj.getString("expired"));
			product.setMaxBidAmt(jsonObj.isNull("maxBidAmt")?0l:jsonObj.getLong("maxBidAmt"));
			product.setMinBidAmt(jsonObj.isNull("minBidAmt")?0l:jsonObj.getLong("minBidAmt"));
			product.setCycle(jsonObj.isNull("cycle")?"":jsonObj.getString("cycle"));
			product.setApp_interest_rate(jsonObj.isNull("app_interest_rate")?0.0:jsonObj.getDouble("app_interest_rate"));
			product.setAppAmt(jsonObj.isNull("appAmt")?0.0:jsonObj.getDouble("appAmt"));
			product.setProductType(jsonObj.isNull("productType")?"":jsonObj.getString("productType"));
			product.setRate(jsonObj.isNull("rate")?0.0:jsonObj.getDouble("rate"));
			product.setBorrowBalance(jsonObj.isNull("borrowBalance")?0.0:jsonObj.getDouble("borrowBalance"));
			product.setLimitUnit(jsonObj.isNull("limitUnit")?0.0:jsonObj.getDouble("limitUnit"));
			product.setTotalLimit(jsonObj.isNull("totalLimit")?0.0:jsonObj.getDouble("totalLimit"));
			product.setProgressNum(jsonObj.isNull("progressNum")?0:jsonObj.getInt("progressNum"));
			product.setStatus(jsonObj.isNull("status")?"":jsonObj.getString("status"));
			product.setLeverRate(jsonObj.isNull("leverRate")?0.0:jsonObj.getDouble("leverRate"));
			product.setTransactionFee(jsonObj.isNull("transactionFee")?"":jsonObj.getString("transactionFee"));
			product.setRechargeFee(jsonObj.isNull("rechargeFee")?"":jsonObj.getString("rechargeFee"));
			product.setInterestMgmtFee(jsonObj.isNull("interestMgmtFee")?"":jsonObj.getString("interestMgmtFee"));
			product.setCommisionFee(jsonObj.isNull("commisionFee")?"":jsonObj.getString("commisionFee"));
			product.setIntermediaryFee(jsonObj.isNull("intermediaryFee")?"":jsonObj.getString("intermediaryFee"));
			product.setCashAdvanceFee(jsonObj.isNull("cashAdvanceFee")?"":jsonObj.getString("cashAdvanceFee"));
			product.setBorrowRate(jsonObj.isNull("borrowRate")?"":jsonObj.getString("borrowRate"));
			product.setActivityTerms(jsonObj.isNull("activityTerms")?"":jsonObj.getString("activityTerms"));
			// prodName takes its value from the "appName" key, so it equals appName.
			product.setProdName(jsonObj.isNull("appName")?"":jsonObj.getString("appName"));
			product.setPeriods(jsonObj.isNull("periods")?"":jsonObj.getString("periods"));
			// Reading stops at buyExpiredTime. colorFlag, the protocol and description URLs,
			// productName and the other later ProductBean keys are not read here.
			product.setBuyExpiredTime(jsonObj.isNull("buyExpiredTime")?"":jsonObj.getString("buyExpiredTime"));
			
			
		} catch (Exception e) {
			// A failure is only logged, and the product is returned with the fields that were read
			// before it.
			e.printStackTrace();
		}
		
		return product;
	}
}
