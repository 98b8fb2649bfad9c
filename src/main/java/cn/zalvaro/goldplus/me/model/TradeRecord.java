/*
 * Holds one trade: id, product type, and start and expiry dates as text; term and finished term as
 * ints; and principal, interest, total interest and rate as doubles. NxbHistoryAdapter reads these
 * objects row by row, parsing productType as a number and showing expireDate, tradeId and tenor.
 * For that list, productType has to hold numeric text.
 */
package cn.zalvaro.goldplus.me.model;

import java.io.Serializable;

public class TradeRecord implements Serializable {
	private static final long serialVersionUID = 4703371243665989775L;
	private String tradeId;
	private int tenor;
	private int finishTenor;
	private double principal;
	private double interest;
	private double interestTotal;
	private String productType;
	private double rate;
	private String startDate;
	private String expireDate;
	/**
	 * NxbHistoryAdapter compares rate with 0 to choose the plus sign, so a rate of 0.0 is shown
	 * without one.
	 */
	public void setRate(double rate) {
		this.rate = rate;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getTradeId() {
		return tradeId;
	}
	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}
	/**
	 * tenor reaches the list through formatCount; finishTenor is not shown there.
	 */
	public int getTenor() {
		return tenor;
	}
	public void setTenor(int tenor) {
		this.tenor = tenor;
	}
	public int getFinishTenor() {
		return finishTenor;
	}
	public void setFinishTenor(int finishTenor) {
		this.finishTenor = finishTenor;
	}
	public double getPrincipal() {
		return principal;
	}
	public void setPrincipal(double principal) {
		this.principal = principal;
	}
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	/**
	 * interest and interestTotal are separate fields, and the class does not add per-period
	 * interest into the total.
	 */
	public double getInterestTotal() {
		return interestTotal;
	}
	public void setInterestTotal(double interestTotal) {
		this.interestTotal = interestTotal;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public double getRate() {
		return rate;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
