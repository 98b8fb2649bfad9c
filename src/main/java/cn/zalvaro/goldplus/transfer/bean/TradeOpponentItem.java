/*
 * Pairs an id and a bidding result with an int quantity as a serializable bean. The setters store
 * values unchanged, and quantity defaults to 0. The static getVersion returns the serialization id
 * 1L.
 */
package cn.zalvaro.goldplus.transfer.bean;

import java.io.Serializable;

public class TradeOpponentItem implements Serializable  {
	private static final long serialVersionUID = 1L;
	private String appId;
	private String biddingResult;
	private int quantity;
	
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
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public static long getVersion(){
		return serialVersionUID;
	}

}
