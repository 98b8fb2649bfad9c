/*
 * Carries a contract's identifiers, status, flags and URLs as a serializable bean whose setters
 * store each value unchanged and whose getters return it. Every field is a String, so an unset
 * value reads null rather than a default. Nothing is computed, and nothing checks one field
 * against another.
 */
package cn.zalvaro.goldplus.transfer.bean;

import java.io.Serializable;

/**
 * 合同
 *
 */
public class ContractInfo implements Serializable {

    /**
     * Unlike the other beans, this id is not 1L. Serialized instances read back only while the
     * class keeps this exact value, and this class has no getVersion accessor.
     */
    private static final long serialVersionUID = 3309521090675003924L;
	private String appId;
	private String appName;
	private String orderNo;
    private String createTime;
    private String status;
    private String biddingResult;
	private String authFlag;
	private String buyNiuFlag;
	private String pingCeFlag;
	/**
	 * The accessor names differ in case (getPingCeFlag vs getPingceUrl). Property-name based
	 * mapping therefore sees them as pingCeFlag and pingceUrl.
	 */
	private String pingceUrl;
	private String signFlag;
	private String signUrl;

    
    
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBiddingResult() {
		return biddingResult;
	}

	public void setBiddingResult(String biddingResult) {
		this.biddingResult = biddingResult;
	}

	public String getAuthFlag() {
		return authFlag;
	}

	public void setAuthFlag(String authFlag) {
		this.authFlag = authFlag;
	}

	public String getBuyNiuFlag() {
		return buyNiuFlag;
	}

	public void setBuyNiuFlag(String buyNiuFlag) {
		this.buyNiuFlag = buyNiuFlag;
	}

	public String getPingCeFlag() {
		return pingCeFlag;
	}

	public void setPingCeFlag(String pingCeFlag) {
		this.pingCeFlag = pingCeFlag;
	}

	public String getPingceUrl() {
		return pingceUrl;
	}

	public void setPingceUrl(String pingceUrl) {
		this.pingceUrl = pingceUrl;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

}
