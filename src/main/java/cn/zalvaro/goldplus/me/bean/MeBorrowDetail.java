/*
 * Holds one borrowing entry: its type and time as text, and the borrowed amount and remaining debt
 * as doubles, set and read through plain accessors.
 */
package cn.zalvaro.goldplus.me.bean;

import java.io.Serializable;

public class MeBorrowDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 借款类型 **/
	private String borrowType;
	/** 借款时间 **/
	private String borrowTime;
	/** 借款金额 **/
	private double borrowAmount;
	/** 借款余额 **/
	private double debtBalance;
	public String getBorrowType() {
		return borrowType;
	}
	public void setBorrowType(String borrowType) {
		this.borrowType = borrowType;
	}
	public String getBorrowTime() {
		return borrowTime;
	}
	public void setBorrowTime(String borrowTime) {
		this.borrowTime = borrowTime;
	}
	/**
	 * A double left unset reads as 0.0, so an entry with no amount looks the same as one with a
	 * zero amount.
	 */
	public double getBorrowAmount() {
		return borrowAmount;
	}
	public void setBorrowAmount(double borrowAmount) {
		this.borrowAmount = borrowAmount;
	}
	public double getDebtBalance() {
		return debtBalance;
	}
	public void setDebtBalance(double debtBalance) {
		this.debtBalance = debtBalance;
	}
}
