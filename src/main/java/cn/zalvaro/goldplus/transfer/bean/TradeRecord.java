/*
 * Describes one trade as a serializable bean: ids, status strings, buyer and seller names and
 * phones, several double prices, an int quantity and a contract number. Each field has a getter
 * that returns it and a setter that stores it unchanged. Nothing is computed or validated, so
 * string fields read null and numeric ones 0 until a caller sets them. getVersion exposes the
 * serialization id.
 */
package cn.zalvaro.goldplus.transfer.bean;

import java.io.Serializable;

public class TradeRecord implements Serializable {

	/**
	 * Kept at 1L. Changing it stops records serialized earlier from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private String appId;
	//竞价结果
	private String biddingResult;
	private String orderNo;
	private String createTime;
	//品种
	private String appName;
	//状态
	private String status;
	private String attornReceiveFlag;
	//买方昵称
	private String buyerName;
	//买方手机
	private String buyerPhone;
    //卖方昵称
	private String sellerName;
	//卖方手机
	private String sellerPhone;
	//具体价格(开始)
	private double openPrice;
	//具体价格(结束)
	private double closePrice;
	//最高价格
	private double highPrice;
	//最低价格
	private double lowPrice;
	//买入价格
	private double bidPrice;
	//卖出价格
	private double askPrice;
	//份数
    private int quantity;
    //合同编号
    private String contractNo;


	/**
	 * bidPrice and askPrice sit beside the open, close, high and low prices. No method derives one
	 * from another, and nothing checks that high and low bracket open and close.
	 */
	public double getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(double bidPrice) {
		this.bidPrice = bidPrice;
	}

	public double getAskPrice() {
		return askPrice;
	}

	public void setAskPrice(double askPrice) {
		this.askPrice = askPrice;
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

	public String getAttornReceiveFlag() {
		return attornReceiveFlag;
	}

	public void setAttornReceiveFlag(String attornReceiveFlag) {
		this.attornReceiveFlag = attornReceiveFlag;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	/**
	 * Phone numbers are plain strings with no format check. toString is not overridden, so they
	 * appear only where a caller reads them.
	 */
	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getSellerPhone() {
		return sellerPhone;
	}

	public void setSellerPhone(String sellerPhone) {
		this.sellerPhone = sellerPhone;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double closePrice) {
		this.closePrice = closePrice;
	}

	public double getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(double highPrice) {
		this.highPrice = highPrice;
	}

	public double getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(double lowPrice) {
		this.lowPrice = lowPrice;
	}

	/**
	 * There is no range check, so a zero or negative quantity is stored as given.
	 */
	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * Static, so it returns the class constant rather than anything per instance.
	 */
	public static long getVersion() {
		return serialVersionUID;
	}
}
