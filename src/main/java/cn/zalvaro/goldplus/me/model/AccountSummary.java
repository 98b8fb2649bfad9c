/*
 * Holds one account summary line: a title and remark as text, and the amount, profit and expected
 * total interest as doubles. Values are filled and read through plain accessors, and the class is
 * serializable with a fixed id.
 */
package cn.zalvaro.goldplus.me.model;

import java.io.Serializable;

public class AccountSummary implements Serializable {
	private static final long serialVersionUID = 1L;

	// 汇总标题
	private String title;
	// 汇总金额
	private double amount;
	// 汇总收益
	private double profit;
	//预期总收益
	private double totalInterest;
	// 备注
	private String remark;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getProfit() {
		return profit;
	}

	public void setProfit(double profit) {
		this.profit = profit;
	}
	
	/**
	 * totalInterest is kept apart from profit; the class derives neither from the other.
	 */
	public double getTotalInterest() {
        return totalInterest;
    }
    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
