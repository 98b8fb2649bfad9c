/*
 * Serializable holder for one push message, filled from the payload JSON by
 * JsonBeanMapper.parsePushMessage in PushReceiver. Every field, the timestamp included, is a
 * String behind a plain get/set pair with no checks, so any of them may be null.
 */
package cn.zalvaro.goldplus.push;

import java.io.Serializable;

public class PushMessage implements Serializable{
	/**
	 * Fixed so that serialized copies stay readable across builds while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 5028053538148762705L;
	private String pushId;
	/**
	 * When this is non-empty and differs from the logged-in user's id, PushReceiver opens
	 * WelcomeActivity instead of the target page.
	 */
	private String userId;
	/**
	 * PushReceiver acts only on "1".
	 */
	private String type;
	private String title;//标题
	private String content;//内容
	private String extra;
	/**
	 * Picks PushReceiver's destination page, and unknown values fall back to MainActivity.
	 */
	private String targetType;
	private String imageUrl;
	private String remark;
	private String timestamp;
	public String getPushId() {
		return pushId;
	}
	public void setPushId(String pushId) {
		this.pushId = pushId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getExtra() {
		return extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	

}
