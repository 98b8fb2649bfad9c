/*
 * Describes one held product: id, name, type, contract status, start and end dates and a remark as
 * text, with the held share and the rate as doubles. Accessors store and return values unchanged.
 * Dates are not parsed, and the rate keeps whatever scale the source supplies.
 */
package cn.zalvaro.goldplus.me.model;

import java.io.Serializable;

public class ProductInfo implements Serializable {
	/**
	 * Shares its value with PaymentRecord; serialization ids are checked per class, so the match
	 * has no effect.
	 */
	private static final long serialVersionUID = 4703371243665989775L;
	private String productId; //产品ID
	private String productName; //产品名称
	private String productType; //产品类型
	private String status; //合同状态
	private double amount; //所持份额
	private double rate; //利率
	private String startDate; //生效日期;
	private String endDate; //到期日期
	private String remark; //备注
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getRate() {
		return rate;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	/**
	 * Dates are plain strings, and the class does not check that startDate comes before endDate.
	 */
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
