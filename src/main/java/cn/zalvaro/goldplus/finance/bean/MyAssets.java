/*
 * Carries one asset summary as plain double fields: an account balance, per-product amounts,
 * cumulative and projected earnings for each product, and yesterday's earnings. Each value is
 * stored and returned unchanged through its getter and setter, no totals are derived, and nothing
 * checks that the parts agree. Unset fields read as 0.0, which looks the same as a real zero.
 */
package cn.zalvaro.goldplus.finance.bean;

import java.io.Serializable;

public class MyAssets implements Serializable{

    /**
     * Fixed at 1L, so streams written with fewer or more fields still deserialize, with missing
     * fields set to 0.0.
     */
    private static final long serialVersionUID = 1L;

    private double accountBalances;//账户余额
    /**
     * Not computed from the per-product amounts below. Whatever the caller sets is returned, even
     * if it differs from their sum.
     */
    private double financialAmounts;//理财金额
    private double packetAmounts;//红包金额
    /**
     * All money values here are doubles, so sums built from them carry binary rounding; 0.1 + 0.2
     * gives 0.30000000000000004. Round before display or equality checks.
     */
    private double activeAmount;//活期宝
    private double bindAmount;//牛市宝钱包
    private double borrowAmount;//信收宝


    private double activeInterest;//活期宝累计收益
    private double activeLastInterest;//活期宝预计收益
    private double bindInterest;//牛市宝累计收益
    private double bindLastInterest;//牛市宝预计收益
    private double borrowInterest;//信收宝累计收益
    private double borrowLastInterest;//信收宝预计收益
    private double niuInterest;//细牛累计收益
    private double niuLastInterest;//细牛预期收益

    /**
     * Not derived from the cumulative earnings fields. A value of 0.0 may mean no earnings or a
     * value never set.
     */
    private double yesterdayInterest;//昨日收益(元)

    /**
     * Kept apart from niuInterest and niuLastInterest; the class keeps no link between this
     * balance and those earnings.
     */
    private double niuCurrentBalance;                // 细牛活期宝term
    public double getNiuCurrentBalance() {
        return niuCurrentBalance;
    }

    public void setNiuCurrentBalance(double niuCurrentBalance) {
        this.niuCurrentBalance = niuCurrentBalance;
    }

    public double getAccountBalances() {
        return accountBalances;
    }
    public void setAccountBalances(double accountBalances) {
        this.accountBalances = accountBalances;
    }
    public double getFinancialAmounts() {
        return financialAmounts;
    }
    public void setFinancialAmounts(double financialAmounts) {
        this.financialAmounts = financialAmounts;
    }
    public double getPacketAmounts() {
        return packetAmounts;
    }
    public void setPacketAmounts(double packetAmounts) {
        this.packetAmounts = packetAmounts;
    }
    public double getActiveAmount() {
        return activeAmount;
    }
    public void setActiveAmount(double activeAmount) {
        this.activeAmount = activeAmount;
    }
    public double getBindAmount() {
        return bindAmount;
    }
    public void setBindAmount(double bindAmount) {
        this.bindAmount = bindAmount;
    }
    public double getBorrowAmount() {
        return borrowAmount;
    }
    public void setBorrowAmount(double borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public double getActiveInterest() {
        return activeInterest;
    }

    public void setActiveInterest(double activeInterest) {
        this.activeInterest = activeInterest;
    }

    public double getActiveLastInterest() {
        return activeLastInterest;
    }

    public void setActiveLastInterest(double activeLastInterest) {
        this.activeLastInterest = activeLastInterest;
    }

    public double getBindInterest() {
        return bindInterest;
    }

    public void setBindInterest(double bindInterest) {
        this.bindInterest = bindInterest;
    }

    public double getBindLastInterest() {
        return bindLastInterest;
    }

    public void setBindLastInterest(double bindLastInterest) {
        this.bindLastInterest = bindLastInterest;
    }

    public double getNiuInterest() {
        return niuInterest;
    }

    public void setNiuInterest(double niuInterest) {
        this.niuInterest = niuInterest;
    }

    public double getNiuLastInterest() {
        return niuLastInterest;
    }

    public void setNiuLastInterest(double niuLastInterest) {
        this.niuLastInterest = niuLastInterest;
    }

    public double getBorrowInterest() {
        return borrowInterest;
    }

    public void setBorrowInterest(double borrowInterest) {
        this.borrowInterest = borrowInterest;
    }

    public double getBorrowLastInterest() {
        return borrowLastInterest;
    }

    public void setBorrowLastInterest(double borrowLastInterest) {
        this.borrowLastInterest = borrowLastInterest;
    }

    public double getYesterdayInterest() {
        return yesterdayInterest;
    }

    public void setYesterdayInterest(double yesterdayInterest) {
        this.yesterdayInterest = yesterdayInterest;
    }
}
