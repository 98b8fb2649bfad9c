package com.mitatix.utils.tools;

/**
 * @Description 操作类别
 */
public enum OperationType {
	REG("REG"), // 注册
	ZHDLPS("ZHDLPS"), // 找回登录密码
	ZHJYPS("ZHJYPS"),// 找回交易密码
	XGDLPS("XGDLPS"), // 修改登录密码
	XGJYPS("XGJYPS"), // 修改交易密码
	ADDBANKCARD("ADDBANKCARD"), // 添加银行卡
	WITHDRAWALS("WITHDRAWALS"), // 取现
	REDEEM("REDEEM"),//赎回
	RECHARGE("RECHARGE");// 充值

	private String value;

	OperationType(String value) {
		this.value = value;
	}

	/**
	 * Returns the stored code, which for every constant equals name().
	 */
	@Override
	public String toString() {
		return value;
	}

}
