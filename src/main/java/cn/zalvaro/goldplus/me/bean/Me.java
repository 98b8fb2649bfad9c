/*
 * Holds the personal-center profile of one user as string fields, each set and read through its
 * own accessor pair. It implements Serializable so the whole object can be passed or stored as one
 * unit. Every value is kept as a String, including the balance and the status fields, so any
 * parsing or comparison is up to the caller. toString prints every field as stored.
 */
package cn.zalvaro.goldplus.me.bean;

import java.io.Serializable;

/**
 * 个人中心
 * 类名称：Me
 *  
 */
public class Me implements Serializable{
	/**
	 * Fixed at 1, so serialized instances stay readable only while later changes to the fields
	 * remain compatible with Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	/** 头像地址 **/
	private String headimage; 
	/** 信用额度状态 **/
	private String CreditLineAuth;
	/** 昵称 **/
	private String nickName;
	/** 用户是否实名 **/
	private String AuthIdentity;
	/** 是否绑定银行卡 **/
	private String BindCard;
	/** 账户余额 **/
	private String current_balance;
	/** 银行卡号 **/
	private String card_num;
	/** 用户实名 **/
	private String realName;
	/** 用户拒绝原因**/
	private String RefusalReason;
	/** 手机号码**/
	private String mobile;
	
	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
	/**
	 * CreditLineAuth, AuthIdentity, BindCard and RefusalReason are capitalised fields, so their
	 * setters assign without this because the parameter names differ in case.
	 */
	public void setCreditLineAuth(String creditLineAuth) {
		CreditLineAuth = creditLineAuth;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setAuthIdentity(String authIdentity) {
		AuthIdentity = authIdentity;
	}
	
	public void setBindCard(String bindCard) {
		BindCard = bindCard;
	}
	/**
	 * The balance arrives and stays as text; the class never parses it, so a value such as
	 * "1,000.00" is stored exactly as given.
	 */
	public void setCurrent_balance(String current_balance) {
		this.current_balance = current_balance;
	}
	public void setCard_num(String card_num) {
		this.card_num = card_num;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRefusalReason(String refusalReason) {
		RefusalReason = refusalReason;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getHeadimage() {
		return headimage;
	}
	public String getCreditLineAuth() {
		return CreditLineAuth;
	}
	public String getNickName() {
		return nickName;
	}
	public String getAuthIdentity() {
		return AuthIdentity;
	}
	public String getBindCard() {
		return BindCard;
	}
	public String getCurrent_balance() {
		return current_balance;
	}
	public String getCard_num() {
		return card_num;
	}
	public String getRealName() {
		return realName;
	}
	public String getRefusalReason() {
		return RefusalReason;
	}
	public String getMobile() {
		return mobile;
	}
	
	/**
	 * Static accessor for the serialization id; it returns the same constant 1 for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		// String concatenation turns any unset field into the text null, and mobile and card
		// number appear in the output as stored.
		return "Me [headimage=" + headimage + ", CreditLineAuth="
				+ CreditLineAuth + ", nickName=" + nickName + ", AuthIdentity="
				+ AuthIdentity + ", BindCard=" + BindCard + ", current_balance="
				+ current_balance + ", card_num=" + card_num + ", realName="
				+ realName + ", RefusalReason=" + RefusalReason + ", mobile="
				+ mobile + "]";
	}
	
}
