/*
 * Summarises interest for one contract record: product name and period type as text, and
 * principal, accrued interest and paid interest as doubles, each reached through its own getter
 * and setter.
 */
package cn.zalvaro.goldplus.me.model;

import java.io.Serializable;

public class InterestSummary implements Serializable {
	private static final long serialVersionUID = 1L;

	// 合同记录标题
	private String productName;
	// 本金
	private double principal;
	// 期限类型
	private String periodType;
	// 累计收益
	private double interestAccrued;
	// 已付收益
	private double interestPaid;
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setPrincipal(double principal) {
		this.principal = principal;
	}
	public String getProductName() {
		return productName;
	}
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}
	/**
	 * Accrued and paid interest are stored independently. The caller works out the unpaid part,
	 * for example 120.0 accrued minus 80.0 paid gives 40.0.
	 */
	public void setInterestAccrued(double interestAccrued) {
		this.interestAccrued = interestAccrued;
	}
	public String getPeriodType() {
		return periodType;
	}
	public void setInterestPaid(double interestPaid) {
		this.interestPaid = interestPaid;
	}
	public double getInterestAccrued() {
		return interestAccrued;
	}
	public double getPrincipal() {
		return principal;
	}
	public double getInterestPaid() {
		return interestPaid;
	}
	
	/**
	 * Returns the fixed id 1, which is the same for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
