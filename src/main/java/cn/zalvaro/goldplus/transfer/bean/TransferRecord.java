/*
 * Holds a transfer order's counts, prices and status as a serializable bean with pass-through
 * getters and setters. The counts are primitive ints that default to 0. Every price is a boxed
 * Double that stays null until set, so a caller unboxing an unset price into a double gets a
 * NullPointerException. getVersion exposes the serialization id.
 */
package cn.zalvaro.goldplus.transfer.bean;

import java.io.Serializable;

public class TransferRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	  private String appId;
	  private String biddingResult;
	  private String orderNo;
	  private String createTime;
	  /**
	   * Being boxed, the prices let null mark a missing value separately from 0.0, unlike the
	   * primitive prices in ContractDetail and TradeRecord.
	   */
	  private Double price;
	  private String appName;
	  /**
	   * totalNum, txnNum, remainNum and cancelNum are stored independently. Nothing here checks
	   * that the parts add up to the total.
	   */
	  private int totalNum;
	  private int txnNum;
	  private int remainNum;
	  private int cancelNum;
	  private Double openPrice;
	  private Double closePrice;
	  private Double highPrice;
	  private Double lowPrice;
	  private String status;
	  private String attornReceiveFlag;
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
	public Double getPrice() {
		return price;
	}
	/**
	 * Accepts null and stores the given Double reference as it is.
	 */
	public void setPrice(Double price) {
		this.price = price;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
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
	public int getRemainNum() {
		return remainNum;
	}
	public void setRemainNum(int remainNum) {
		this.remainNum = remainNum;
	}
	public int getCancelNum() {
		return cancelNum;
	}
	public void setCancelNum(int cancelNum) {
		this.cancelNum = cancelNum;
	}
	public Double getOpenPrice() {
		return openPrice;
	}
	public void setOpenPrice(Double openPrice) {
		this.openPrice = openPrice;
	}
	public Double getClosePrice() {
		return closePrice;
	}
	public void setClosePrice(Double closePrice) {
		this.closePrice = closePrice;
	}
	public Double getHighPrice() {
		return highPrice;
	}
	public void setHighPrice(Double highPrice) {
		this.highPrice = highPrice;
	}
	public Double getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(Double lowPrice) {
		this.lowPrice = lowPrice;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAttornReceiveFlag() {
		return attornReceiveFlag;
	}
	public void setAttornReceiveFlag(String attornReceiveFlag) {
		this.attornReceiveFlag = attornReceiveFlag;
	}
	public static long getVersion(){
		return serialVersionUID;
	  }

}
