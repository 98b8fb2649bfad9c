/*
 * Describes one red-packet usage record: its amount as a double, and its title, last update time,
 * expiry date and status as text. Each field sits behind a getter and setter with no validation.
 */
package cn.zalvaro.goldplus.me.bean;

import java.io.Serializable;

/**
 * @类名称 MeUseRedBagRecord.java
 *
 */
public class MeUseRedBagRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 红包金额
	 **/
	private double current_balance;
	/**
	 * 红包类型
	 **/
	private String title;
	/**
	 * 交易时间
	 **/
	private String last_update_time;
	/**
	 * 到期时间
	 **/
	private String expired_date;
	/**
	 * 状态
	 **/
	private String status;

	/**
	 * The amount lives in current_balance, and the setter stores any double, negatives included.
	 */
	public double getCurrent_balance() {
		return current_balance;
	}

	public void setCurrent_balance(double current_balance) {
		this.current_balance = current_balance;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLast_update_time() {
		return last_update_time;
	}

	public void setLast_update_time(String last_update_time) {
		this.last_update_time = last_update_time;
	}

	/**
	 * Dates stay as strings, so ordering or expiry checks need the caller to parse them first.
	 */
	public String getExpired_date() {
		return expired_date;
	}

	public void setExpired_date(String expired_date) {
		this.expired_date = expired_date;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is free text; the class does not restrict it to any set of values.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
