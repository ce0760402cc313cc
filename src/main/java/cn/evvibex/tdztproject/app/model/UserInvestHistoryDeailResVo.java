/*
 * Holds one investment record's detail for display: cover, project name, investment number, type,
 * status, amount, rate, period, payment type, interest, start and return dates, and profit type.
 * Every value is a String, so amounts, rates and dates arrive already formatted and callers must
 * convert them before doing arithmetic. The class has no behaviour beyond getters and setters, and
 * unlike UserInvestHistoryResVo it is not Parcelable.
 */
package cn.evvibex.tdztproject.app.model;

public class UserInvestHistoryDeailResVo {

	//图片
	private String fCover;

	//项目名称
	private String fName;

	//投资编号
	private String fNo;

	//投资类别
	private String fType;

	//投资状态
	private String fStatus;

	//投资金额，带回款中为预计收益
	private String fInvestAmount;

	//年化利率
	private String fRate;

	/**
	 * Stored separately from fNo; the two are set and read independently, so nothing here keeps
	 * them equal.
	 */
	private String investNo;

	//期数+期限
	private String period;

	//收益方式
	private String paymentType;

	//收益金额或者预计收益
	private String interestAmount;

	//预期时间
	private String investStartline;

	//回款日期
	private String returnBeginDate;

	/**
	 * Pairs with returnBeginDate to bound the repayment window; both are plain strings and no
	 * order between them is checked.
	 */
	private String returnEndDate;

	/**
	 * Held as a String, so any comparison against a profit type must match its text exactly.
	 */
	private String profitType;

	public String getProfitType() {
		return profitType;
	}

	public void setProfitType(String profitType) {
		this.profitType = profitType;
	}

	public String getfCover() {
		return fCover;
	}

	public void setfCover(String fCover) {
		this.fCover = fCover;
	}

	public String getfName() {
		return fName;
	}

	public void setfName(String fName) {
		this.fName = fName;
	}

	public String getfNo() {
		return fNo;
	}

	public void setfNo(String fNo) {
		this.fNo = fNo;
	}

	public String getfType() {
		return fType;
	}

	public void setfType(String fType) {
		this.fType = fType;
	}

	public String getfStatus() {
		return fStatus;
	}

	public void setfStatus(String fStatus) {
		this.fStatus = fStatus;
	}

	public String getfInvestAmount() {
		return fInvestAmount;
	}

	public void setfInvestAmount(String fInvestAmount) {
		this.fInvestAmount = fInvestAmount;
	}

	public String getfRate() {
		return fRate;
	}

	public void setfRate(String fRate) {
		this.fRate = fRate;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(String interestAmount) {
		this.interestAmount = interestAmount;
	}

	public String getInvestStartline() {
		return investStartline;
	}

	public void setInvestStartline(String investStartline) {
		this.investStartline = investStartline;
	}

	public String getReturnBeginDate() {
		return returnBeginDate;
	}

	public void setReturnBeginDate(String returnBeginDate) {
		this.returnBeginDate = returnBeginDate;
	}

	public String getReturnEndDate() {
		return returnEndDate;
	}

	public void setReturnEndDate(String returnEndDate) {
		this.returnEndDate = returnEndDate;
	}

	public String getInvestNo() {
		return investNo;
	}

	public void setInvestNo(String investNo) {
		this.investNo = investNo;
	}

}
