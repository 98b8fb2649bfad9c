/*
 * Holds one redemption entry: a code, a count, amount, fee and balance figures, start and end
 * dates, and a note. Everything is exposed through unchecked getters and setters, and the class is
 * Serializable under a fixed id.
 */
package cn.zalvaro.goldplus.me.model;

import java.io.Serializable;

public class RedeemRecord implements Serializable {
	private static final long serialVersionUID = 4703371243665989775L;
	private String code;
	private int count;
	private double amount;
	private double fee;
	private double balance;
	private String startDate;
	private String endDate;
	private String note;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * count is an int, so it holds whole numbers only, while amount, fee and balance are doubles
	 * and can carry fractions.
	 */
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getAmount() {
		return amount;
	}
	/**
	 * Amount, fee and balance are kept apart, and the class computes nothing from them.
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getFee() {
		return fee;
	}
	public void setFee(double fee) {
		this.fee = fee;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	
	
}
