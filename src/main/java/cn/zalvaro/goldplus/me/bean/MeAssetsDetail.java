/*
 * Carries one row of asset detail: product and financing names, a contract id, a trade's type,
 * time and amount, and interest, balance, debt and rate figures. Money and rate values are
 * doubles, while the coupon values expireProfitFloat and rateFloat are strings that reach the
 * caller unparsed. Instances are filled through setters and read through getters with no checks.
 * The class is Serializable, with its fixed id declared at the end.
 */
package cn.zalvaro.goldplus.me.bean;

import java.io.Serializable;

public class MeAssetsDetail implements Serializable{


	    private String productName;
	    /** 理财类型 **/
		private String financingType;
		/** 累计收益 **/
		private double interestTotal;
		/** 合同编号 **/
		private String contractId;
		/** 预期收益（利息） **/
		private double interest;
		/** 交易类型 **/
		private String TradeType;
		/** 交易时间 **/
		private String TradeTime;
		/** 交易金额 **/
		private double TradeAmount;
		/** 当前金额 **/
		private double currentBalance;
		/** 借款余额 **/
		private double debtBalance;
		/** 预期收益加息券 **/
		private String expireProfitFloat;
		/** 年化利率 **/
		private double InterestRate;
		/** 年化利息加息券**/
		private String rateFloat;
		
		/**
		 * Accessors come in no fixed order, and each one simply returns or overwrites one field. A
		 * double that was never set reads as 0.0 and a String reads as null.
		 */
		public double getInterestTotal() {
			return interestTotal;
		}
		public String getExpireProfitFloat() {
			return expireProfitFloat;
		}
		public void setExpireProfitFloat(String expireProfitFloat) {
			this.expireProfitFloat = expireProfitFloat;
		}
		public String getRateFloat() {
			return rateFloat;
		}
		public void setRateFloat(String rateFloat) {
			this.rateFloat = rateFloat;
		}
		public double getCurrentBalance() {
			return currentBalance;
		}
		public double getInterestRate() {
			return InterestRate;
		}
		/**
		 * InterestRate, TradeType, TradeTime and TradeAmount are capitalised fields, so their
		 * setters assign without this.
		 */
		public void setInterestRate(double interestRate) {
			InterestRate = interestRate;
		}
		/**
		 * Static because serialVersionUID is static; a method may use a static field declared
		 * further down the class.
		 */
		public static long getSerialversionuid() {
			return serialVersionUID;
		}
		public void setCurrentBalance(double currentBalance) {
			this.currentBalance = currentBalance;
		}
		public String getProductName() {
			return productName;
		}
		public void setProductName(String productName) {
			this.productName = productName;
		}
		public String getFinancingType() {
			return financingType;
		}
		public void setFinancingType(String financingType) {
			this.financingType = financingType;
		}
		public void setInterestTotal(double interestTotal) {
			this.interestTotal = interestTotal;
		}
		public String getContractId() {
			return contractId;
		}
		public void setContractId(String contractId) {
			this.contractId = contractId;
		}
		public double getInterest() {
			return interest;
		}
		public void setInterest(double interest) {
			this.interest = interest;
		}
		public String getTradeType() {
			return TradeType;
		}
		public void setTradeType(String tradeType) {
			TradeType = tradeType;
		}
		public String getTradeTime() {
			return TradeTime;
		}
		public void setTradeTime(String tradeTime) {
			TradeTime = tradeTime;
		}
		public double getTradeAmount() {
			return TradeAmount;
		}
		public void setTradeAmount(double tradeAmount) {
			TradeAmount = tradeAmount;
		}
		public double getDebtBalance() {
			return debtBalance;
		}
		public void setDebtBalance(double debtBalance) {
			this.debtBalance = debtBalance;
		}
		/**
		 * The value 1 marks this serialized form, and changing it makes earlier serialized
		 * instances fail to load.
		 */
		private static final long serialVersionUID = 1L;
}
