/*
 * Plain serializable value holder for one product period: the previous and current price, a price
 * swing, minimum and maximum purchase limits with their step, fee, product and app identifiers,
 * period label, up and down amounts and rates, and a profit ratio. It holds no logic or
 * validation: each getter returns its field as stored, and each setter overwrites it with no range
 * check. Being Serializable, an instance can travel whole between components, for example as an
 * Intent extra.
 */
package cn.zalvaro.goldplus.finance.bean;

import java.io.Serializable;

public class XuexBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes data serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 上期收盘价格
     */
    private double lastStock;

    /**
     * 当前标的价格
     */
    private double currentStock;

    /**
     * Stored as given; nothing here derives it from lastStock or currentStock or keeps it in step
     * with them.
     */
    private double stockAmplitude;

    /**
     * 最低额度
     */
    private int minLimit;

    /**
     * 最高额度
     */
    private int maxLimit;

    private String productType;

    /**
     * 标的app
     */
    private String appName;

    /**
     * 标的id
     */
    private String appId;

    /**
     * 期数
     */
    private String periods;

    /**
     * 买涨金额
     */
    private double buyUpAmount;

    /**
     * 买跌金额
     */
    private double buyDownAmount;

    /**
     * 收益比例
     */
    private double profitRatio;

    /**
     * Integer field kept apart from buyUpRate; setting one never changes the other, so callers
     * must fill both when both are read.
     */
    private int buyUpAmountRate;

    /**
     * Written by both setBuyUpRate overloads, the double one and the int one further down.
     */
    private double buyUpRate;

    /**
     * Same split as on the up side: buyDownRate is a separate field and does not follow this one.
     */
    private int buyDownAmountRate;

    private double buyDownRate;

    /**
     * 额度递增值
     */
    private double limitUnit;

    /**
     * 手续费
     */
    private double transactionFee;

    public int getBuyUpAmountRate() {
        return buyUpAmountRate;
    }

    public void setBuyUpAmountRate(int buyUpAmountRate) {
        this.buyUpAmountRate = buyUpAmountRate;
    }

    public int getBuyDownAmountRate() {
        return buyDownAmountRate;
    }

    public void setBuyDownAmountRate(int buyDownAmountRate) {
        this.buyDownAmountRate = buyDownAmountRate;
    }

    public double getBuyUpRate() {
        return buyUpRate;
    }

    public void setBuyUpRate(double buyUpRate) {
        this.buyUpRate = buyUpRate;
    }

    public double getBuyDownRate() {
        return buyDownRate;
    }

    public void setBuyDownRate(double buyDownRate) {
        this.buyDownRate = buyDownRate;
    }

    public double getLimitUnit() {
        return limitUnit;
    }

    public void setLimitUnit(double limitUnit) {
        this.limitUnit = limitUnit;
    }

    public double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public int getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(int minLimit) {
        this.minLimit = minLimit;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public double getBuyUpAmount() {
        return buyUpAmount;
    }

    public void setBuyUpAmount(double buyUpAmount) {
        this.buyUpAmount = buyUpAmount;
    }

    public double getBuyDownAmount() {
        return buyDownAmount;
    }

    public void setBuyDownAmount(double buyDownAmount) {
        this.buyDownAmount = buyDownAmount;
    }

    public double getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(double profitRatio) {
        this.profitRatio = profitRatio;
    }

    /**
     * Int overload of setBuyUpRate; the argument is widened to double and stored in the same
     * field, so a call with an int argument resolves here and a double argument resolves to the
     * earlier setter, with the same effect.
     */
    public void setBuyUpRate(int buyUpRate) {
        this.buyUpRate = buyUpRate;
    }

    /**
     * Int overload of setBuyDownRate; like the up-side overload it widens the value and writes the
     * same double field.
     */
    public void setBuyDownRate(int buyDownRate) {
        this.buyDownRate = buyDownRate;
    }

    public double getLastStock() {
        return lastStock;
    }

    public void setLastStock(double lastStock) {
        this.lastStock = lastStock;
    }

    public double getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(double currentStock) {
        this.currentStock = currentStock;
    }

    public double getStockAmplitude() {
        return stockAmplitude;
    }

    public void setStockAmplitude(double stockAmplitude) {
        this.stockAmplitude = stockAmplitude;
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
