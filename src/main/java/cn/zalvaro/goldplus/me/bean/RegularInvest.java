/*
 * Represents one fixed-term lending entry: product id and type, lending result and status as text,
 * a start date, the term and the finished part of it as ints, and the principal both as given and
 * in renminbi. Fields are set and read through plain accessors with no cross-checks between them.
 * The explicit serialVersionUID pins the serialized form.
 */
package cn.zalvaro.goldplus.me.bean;

import java.io.Serializable;

public class RegularInvest implements Serializable {
	private static final long serialVersionUID = -1021376068916200426L;
	/** 定期产品ID **/
	private String timingId;
	/** 定期产品类型 **/
	private String productType;
	/** 出借状态 **/
	private String biddingResult;
	/** 状态 **/
	private String status;
	
	/** 开始日期 **/
	private String startDate;
	
	/** 出借期限 **/
	private int tenor;
	
	/** 已完成出借期限 **/
	private int finishTenor;
	
	/** 出借资金 **/
	private double principal;
	
	/** 币种为人民币出借资金 **/
	private double principalPz;
	
	public String getTimingId() {
		return timingId;
	}
	public void setTimingId(String timingId) {
		this.timingId = timingId;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getBiddingResult() {
		return biddingResult;
	}
	public void setBiddingResult(String biddingResult) {
		this.biddingResult = biddingResult;
	}
	
	public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * Term and finished term are whole counts. For a 12-unit term with 3 done, tenor is 12 and
	 * finishTenor is 3, and the caller works out the remaining 9.
	 */
	public int getTenor() {
		return tenor;
	}
	public void setTenor(int tenor) {
		this.tenor = tenor;
	}
	public int getFinishTenor() {
        return finishTenor;
    }
    public void setFinishTenor(int finishTenor) {
        this.finishTenor = finishTenor;
    }
    public double getPrincipal() {
        return principal;
    }
    public void setPrincipal(double principal) {
        this.principal = principal;
    }
    /**
     * principalPz holds the renminbi amount next to principal; the class does no conversion
     * between the two.
     */
    public double getPrincipalPz() {
        return principalPz;
    }
    public void setPrincipalPz(double principalPz) {
        this.principalPz = principalPz;
    }
    

	
	
}
