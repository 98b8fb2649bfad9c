/*
 * Holds one trade contract's fields as a mutable, serializable bean. Each private field has a
 * matching getter and setter that return and store the value unchanged, with no validation and no
 * derived values. Prices and counts are primitives, so an unset price reads 0.0 and an unset count
 * reads 0, which cannot be told apart from a real zero. The static getVersion exposes the
 * serialization id.
 */
package cn.zalvaro.goldplus.transfer.bean;

import java.io.Serializable;

/**
 * 交易合同
 *
 */
public class ContractDetail implements Serializable {

	/**
	 * Java serialization compares this id when reading an instance back. Changing it makes
	 * previously serialized objects fail to deserialize with InvalidClassException. getVersion
	 * returns this same value.
	 */
	private static final long serialVersionUID = 1L;
	private String appId;
	private String biddingResult;
	private String orderNo;
	private String createTime;
	private String appName;
	private String status;
	private String attornReceiveFlag;
	private String productName;
	/**
	 * Prices are plain doubles, so a value such as 0.1 is stored as a binary approximation. The
	 * setters keep whatever the caller passes, including negative numbers or NaN.
	 */
	private double unitPrice;
	private double limitPrice;
	private double lowPrice;
	private double highPrice;
	/**
	 * The counts are independent ints. Nothing here checks that remainNum, txnNum and totalNum
	 * agree, so any relation between them is up to the caller.
	 */
	private int remainNum;
	private double changeRate;
	private int totalNum;
	private int txnNum;

	public double getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(double lowPrice) {
		this.lowPrice = lowPrice;
	}

	public double getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(double highPrice) {
		this.highPrice = highPrice;
	}

	
    
	public int getRemainNum() {
		return remainNum;
	}

	public void setRemainNum(int remainNum) {
		this.remainNum = remainNum;
	}

	public double getChangeRate() {
		return changeRate;
	}

	public void setChangeRate(double changeRate) {
		this.changeRate = changeRate;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(int txnNum) {
		this.txnNum = txnNum;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBiddingResult() {
		return biddingResult;
	}

	public void setBiddingResult(String biddingResult) {
		this.biddingResult = biddingResult;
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

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAttornReceiveFlag() {
		return attornReceiveFlag;
	}

	public void setAttornReceiveFlag(String attornReceiveFlag) {
		this.attornReceiveFlag = attornReceiveFlag;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public static long getVersion(){
		return serialVersionUID;
	}
}
