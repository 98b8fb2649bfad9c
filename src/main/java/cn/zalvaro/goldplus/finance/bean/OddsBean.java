/*
 * Holds one odds snapshot for an application: the odds and a rate as doubles, the time of
 * computation as text, and the up and down counts, amounts and ratios as ints. Each value is set
 * and read directly, with no checks and no values derived from the others.
 */
package cn.zalvaro.goldplus.finance.bean;

import java.io.Serializable;

public class OddsBean implements Serializable{
    private static final long serialVersionUID = 1L;
	private String appId;               //申请编号
	private double odds;              //赔率
	private double rate;              //百分数
    private String odds_compute_time;   //赔率发生时间
    private int buyUpNum;           //买涨份数
    private int buyDownNum;         //买跌份数
    /**
     * An int amount tops out at 2,147,483,647. A caller that sums all users' amounts in an int
     * wraps to a negative number past that, so large totals need a long before being set.
     */
    private int buyUpAmount;        //买涨金额　（所有用户买涨金额总和）
    private int buyDownAmount;      //买跌金额　（所有用户买跌金额总和）
    /**
     * Holds whole numbers only, so a split such as 62.5 must be rounded by the caller. Nothing
     * ties this value to buyDownRate or to the amounts above.
     */
    private int buyUpRate;          //买涨比例
    private int buyDownRate;        //买跌比例
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public double getOdds() {
		return odds;
	}
	public void setOdds(double odds) {
		this.odds = odds;
	}
	public double getRate() {
		return rate;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
    public String getOdds_compute_time() {
        return odds_compute_time;
    }
    public void setOdds_compute_time(String odds_compute_time) {
        this.odds_compute_time = odds_compute_time;
    }

    public int getBuyUpNum() {
        return buyUpNum;
    }
    public void setBuyUpNum(int buyUpNum) {
        this.buyUpNum = buyUpNum;
    }
    public int getBuyDownNum() {
        return buyDownNum;
    }
    public void setBuyDownNum(int buyDownNum) {
        this.buyDownNum = buyDownNum;
    }
    public int getBuyUpAmount() {
        return buyUpAmount;
    }
    public void setBuyUpAmount(int buyUpAmount) {
        this.buyUpAmount = buyUpAmount;
    }
    public int getBuyDownAmount() {
        return buyDownAmount;
    }
    public void setBuyDownAmount(int buyDownAmount) {
        this.buyDownAmount = buyDownAmount;
    }

    public int getBuyUpRate() {
        return buyUpRate;
    }
    public void setBuyUpRate(int buyUpRate) {
        this.buyUpRate = buyUpRate;
    }
    public int getBuyDownRate() {
        return buyDownRate;
    }
    public void setBuyDownRate(int buyDownRate) {
        this.buyDownRate = buyDownRate;
    }
}
