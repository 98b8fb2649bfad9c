/*
 * Serializable record of one activity entry: its status, content, title, image URL, description,
 * login flag and time range. All values are kept as raw Strings with no parsing, and an unset
 * field stays null.
 */
package cn.zalvaro.goldplus.discover.bean;

import java.io.Serializable;

/**
 * 活动
 *
 */
public class DiscoverBehave implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;
	private String behaveStatus;
	private String content;
	private String startTime;
	private String endTime;
	private String imgUrl;
	private String title;
	private String loginFlag;
	private String description;

	public String getBehaveStatus() {
		return behaveStatus;
	}

	public void setBehaveStatus(String behaveStatus) {
		this.behaveStatus = behaveStatus;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
