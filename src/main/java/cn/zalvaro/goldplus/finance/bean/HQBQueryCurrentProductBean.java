/*
 * Holds one product record as a flat set of private fields, each reached only through its own
 * getter and setter, which store and return values unchanged with no checks, conversion or derived
 * values. A caller fills it field by field and then reads it back or serializes it, and no method
 * depends on call order. Unset numeric fields read as 0 or 0.0 and unset text fields as null, so a
 * rate of 0.0 cannot be told apart from one that was never set. ProductBean carries the same
 * fields from prodId through buyExpiredTime, but not date or interest. Neither class extends the
 * other, so moving data between them means copying each field.
 */
package cn.zalvaro.goldplus.finance.bean;

import java.io.Serializable;

/**
 * 项目名称：goldplus
 * 类描述：  活期宝基本信息 bean
 */
public class HQBQueryCurrentProductBean implements Serializable{

    /**
     * Fixed at 1L, so default Java serialization still loads an instance written with a different
     * field set: fields absent from the stream come back as 0 or null, and extra ones are dropped.
     * Changing this value makes such streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String prodId;				//产品id
    private String appId;                 //app申请编号
    private String appName;              //app申请名称
    private String prodDesc;			//产品描述
    private String prodTypeId;			//产品类型id
    private String endTime;				//截止时间
    /**
     * Remaining quota is text, while investLimit and the bid bounds are numbers, so a caller
     * comparing it with an amount must parse it first. A null or non-numeric value fails at that
     * parse, not here.
     */
    private String leftLimit;			//剩余额度
    private String repaymentMethod;     //还款方式
    private String incomeCalc;          //收益分配方式
    private String guanranteeMethod;    //担保方式
    private double investLimit;			//起投限额
    private String financeWay ;	        //融资方式 融资 出租
    private String terms;               //合同编号
    private double profitRate;			//收益模式 收益比例对象
    private String cooperator;			//管理人
    private String investRequirement;	//投资条件
    private String interestCalc;		//计息规则描述
    private String start_time;          //开始时间
    private String expired;             //到账时间
    /**
     * The bounds are whole numbers in a long. The setters never compare minBidAmt with maxBidAmt,
     * so min can end up above max and callers must validate the pair.
     */
    private long maxBidAmt;			    //投标金额上限
    private long minBidAmt;			    //投标金额下限
    /**
     * Stored as given, and the multiple rule in the note is not checked here. With limitUnit 100,
     * an amount of 1,000 is 10 units, while 1,050 leaves a remainder of 50. Because this is a
     * double, a remainder test with fractional units can be thrown off by binary rounding.
     */
    private double limitUnit;           //投资限额基准单位  投资限额应为该值的整数倍
    private String cycle;			   //产品周期
    private double app_interest_rate;  //预期年化利率
    private double appAmt; 			//产品总额
    /**
     * The type code is a String, so a check must compare strings, for example
     * "4".equals(getProductType()), not the number 4. Any other string is accepted unchanged.
     */
    private String productType;		//产品类型 1抵质押产品2债权转让产品3信收宝4活期宝5金票宝6企业原始债权收益权7抵押变卖8库存处理
    private double rate;           //利率
    private double borrowBalance;  //借款人剩余额度
    private double totalLimit;     //匹配总额
    /**
     * No range is applied, so any int, including a negative one, is stored and returned as is.
     */
    private int progressNum;       //投标进度
    /**
     * The status letters are strings, so compare them with equals. == tests identity and can miss
     * a string built at runtime.
     */
    private String status;         //产品状态  I招标 B流标 F满标 S截标 C 待满标  P 部分满标 A 满标
    private double leverRate;      //可配资比例
    /**
     * This fee and the other fee fields down to cashAdvanceFee are text, so any arithmetic on them
     * needs parsing by the caller first.
     */
    private String transactionFee;      //交易管理费
    private String rechargeFee;    //充值费
    private String interestMgmtFee;     //计息管理费
    private String commisionFee;   //手续费
    private String intermediaryFee; //中介费
    private String cashAdvanceFee;     //垫资费
    private String borrowRate;       //借款人收益模式
    private String activityTerms;    //活动条款

    private String prodName;            //产品名称 活期宝
    private String periods;  //还款期限
    private String buyExpiredTime;//预计打款时间
    /**
     * Has no note or format rule; the string is kept exactly as set, and no method in this class
     * reads it.
     */
    private String date;

    /**
     * Not computed here; the setter keeps whatever the caller passes. If a caller follows the
     * noted formula, buying 10,000 at a ratio of 0.05 over a cycle of 1 gives 500.0.
     */
    private double interest; //利息=购买金额*缴息比例*周期

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getProdTypeId() {
        return prodTypeId;
    }

    public void setProdTypeId(String prodTypeId) {
        this.prodTypeId = prodTypeId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeftLimit() {
        return leftLimit;
    }

    public void setLeftLimit(String leftLimit) {
        this.leftLimit = leftLimit;
    }

    public String getRepaymentMethod() {
        return repaymentMethod;
    }

    public void setRepaymentMethod(String repaymentMethod) {
        this.repaymentMethod = repaymentMethod;
    }

    public String getIncomeCalc() {
        return incomeCalc;
    }

    public void setIncomeCalc(String incomeCalc) {
        this.incomeCalc = incomeCalc;
    }

    public String getGuanranteeMethod() {
        return guanranteeMethod;
    }

    public void setGuanranteeMethod(String guanranteeMethod) {
        this.guanranteeMethod = guanranteeMethod;
    }

    public double getInvestLimit() {
        return investLimit;
    }

    public void setInvestLimit(double investLimit) {
        this.investLimit = investLimit;
    }

    public String getFinanceWay() {
        return financeWay;
    }

    public void setFinanceWay(String financeWay) {
        this.financeWay = financeWay;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    public String getCooperator() {
        return cooperator;
    }

    public void setCooperator(String cooperator) {
        this.cooperator = cooperator;
    }

    public String getInvestRequirement() {
        return investRequirement;
    }

    public void setInvestRequirement(String investRequirement) {
        this.investRequirement = investRequirement;
    }

    public String getInterestCalc() {
        return interestCalc;
    }

    public void setInterestCalc(String interestCalc) {
        this.interestCalc = interestCalc;
    }

    /**
     * Because the accessor names keep the underscore, JavaBeans introspection reports this
     * property as start_time. Tools that map keys by property name must use that spelling, and the
     * same holds for app_interest_rate.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public long getMaxBidAmt() {
        return maxBidAmt;
    }

    public void setMaxBidAmt(long maxBidAmt) {
        this.maxBidAmt = maxBidAmt;
    }

    public long getMinBidAmt() {
        return minBidAmt;
    }

    public void setMinBidAmt(long minBidAmt) {
        this.minBidAmt = minBidAmt;
    }

    public double getLimitUnit() {
        return limitUnit;
    }

    public void setLimitUnit(double limitUnit) {
        this.limitUnit = limitUnit;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public double getApp_interest_rate() {
        return app_interest_rate;
    }

    public void setApp_interest_rate(double app_interest_rate) {
        this.app_interest_rate = app_interest_rate;
    }

    public double getAppAmt() {
        return appAmt;
    }

    public void setAppAmt(double appAmt) {
        this.appAmt = appAmt;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getBorrowBalance() {
        return borrowBalance;
    }

    public void setBorrowBalance(double borrowBalance) {
        this.borrowBalance = borrowBalance;
    }

    public double getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(double totalLimit) {
        this.totalLimit = totalLimit;
    }

    public int getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(int progressNum) {
        this.progressNum = progressNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getLeverRate() {
        return leverRate;
    }

    public void setLeverRate(double leverRate) {
        this.leverRate = leverRate;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getRechargeFee() {
        return rechargeFee;
    }

    public void setRechargeFee(String rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public String getInterestMgmtFee() {
        return interestMgmtFee;
    }

    public void setInterestMgmtFee(String interestMgmtFee) {
        this.interestMgmtFee = interestMgmtFee;
    }

    public String getCommisionFee() {
        return commisionFee;
    }

    public void setCommisionFee(String commisionFee) {
        this.commisionFee = commisionFee;
    }

    public String getIntermediaryFee() {
        return intermediaryFee;
    }

    public void setIntermediaryFee(String intermediaryFee) {
        this.intermediaryFee = intermediaryFee;
    }

    public String getCashAdvanceFee() {
        return cashAdvanceFee;
    }

    public void setCashAdvanceFee(String cashAdvanceFee) {
        this.cashAdvanceFee = cashAdvanceFee;
    }

    public String getBorrowRate() {
        return borrowRate;
    }

    public void setBorrowRate(String borrowRate) {
        this.borrowRate = borrowRate;
    }

    public String getActivityTerms() {
        return activityTerms;
    }

    public void setActivityTerms(String activityTerms) {
        this.activityTerms = activityTerms;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getBuyExpiredTime() {
        return buyExpiredTime;
    }

    public void setBuyExpiredTime(String buyExpiredTime) {
        this.buyExpiredTime = buyExpiredTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the value from the last setInterest call, or 0.0 if there was none. It is not
     * recomputed from rate, cycle or any amount.
     */
    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    /**
     * Being static, this method is ignored by bean introspection as a property; it only returns
     * the fixed 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
