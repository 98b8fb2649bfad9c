/*
 * Stores one payment: order id, product name, status, pay time, channel and note as text, and paid
 * amount, fee and refund as doubles. Each field has a plain getter and setter, and the class
 * relates none of the amounts to one another. The fixed serialVersionUID pins the serialized form.
 */
package cn.zalvaro.goldplus.me.model;

import java.io.Serializable;

public class PaymentRecord implements Serializable {
	/**
	 * The same id value appears in ProductInfo, RedeemRecord and TradeRecord; Java checks
	 * serialization ids per class, so the repeat links nothing.
	 */
	private static final long serialVersionUID = 4703371243665989775L;
	private String orderId; // 订单ID
	private String productName; //产品名称
	private String status; //状态
	private String payTime; // 付款时间
	private double paidAmount; // 支付总额
	private double fee; //手续费
	private String channel; //支付渠道
	private String note; //备注
	private double refund; //退款金额
	
	public double getRefund() {
		return refund;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setRefund(double refund) {
		this.refund = refund;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * Paid amount, fee and refund are separate doubles. Callers compute any net figure, for
	 * example 100.0 paid minus 2.0 fee minus 10.0 refund gives 88.0.
	 */
	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}
	public String getProductName() {
		return productName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setFee(double fee) {
		this.fee = fee;
	}
	public String getStatus() {
		return status;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public double getPaidAmount() {
		return paidAmount;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public double getFee() {
		return fee;
	}
	public String getChannel() {
		return channel;
	}
	public String getNote() {
		return note;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
