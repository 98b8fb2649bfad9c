/*
 * Serializable holder of the logged-in user, filled by JsonBeanMapper.parseUser from the login
 * reply and then passed to prefs.saveUser. Every field is a String, including the date and the
 * status flags. The setters do no validation or conversion, and a field that is never set stays
 * null.
 */
package cn.zalvaro.goldplus.account.bean;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {

	/**
	 * Kept fixed so that instances serialized earlier still deserialize after compatible changes
	 * to the class; changing it makes stored copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String username;
	private String email;
	private String password;
	private String createDate;
	private String nickname;
	private String mobilePhoneNumber;
	private String status;
	private String headimage;
	/** 实名认证状态 (json "AuthIdentity") */
	private String authIdentity;
	/** 绑卡状态 (json "BindCard") */
	private String bindCard;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getHeadimage() {
		return headimage;
	}

	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}

	public String getAuthIdentity() {
		return authIdentity;
	}

	public void setAuthIdentity(String authIdentity) {
		this.authIdentity = authIdentity;
	}

	public String getBindCard() {
		return bindCard;
	}

	public void setBindCard(String bindCard) {
		this.bindCard = bindCard;
	}
}
