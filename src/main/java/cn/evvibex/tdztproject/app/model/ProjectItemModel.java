/*
 * Holds one project entry for a list. Amounts are BigDecimal and the term fields are boxed Byte
 * and Short, alongside display codes, a start time, a header flag and the tiered-rate steps as
 * ProjectInterestLadderVo objects. Accessors store and return values without checks or conversion.
 */
package cn.evvibex.tdztproject.app.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 项目
 *
 */

public class ProjectItemModel {

	/**
	 * 项目ID
	 */
	private Integer fId;
	/**
	 * 项目名称
	 */
	private String fName;

	/**
	 * 项目期数
	 */
	private String fNo;

	/**
	 * 起投金额
	 */
	private BigDecimal fFinancingStart;

	/**
	 * 期限类型
	 */
	private Byte fPeriodType;

	/**
	 * 期限
	 */
	private Short fPeriod;

	/**
	 * 已融资金额
	 */
	private BigDecimal fAlreadyFinancingAmount;

	/**
	 * 融资金额
	 */
	private BigDecimal fFinancingAmount;
	/**
	 * 利率
	 */
	private double fAnnualBaseInterest;

	/**
	 * Primitive ints here, defaulting to 0, whereas ProjectRecomendModel keeps fType, fShowType
	 * and timeStatus as nullable Byte.
	 */
	private int fType;
	private int fShowType;
	private int timeStatus;
	/**
	 * Long value set independently of every other field; nothing here derives timeStatus from it.
	 */
	private long startInvestLine;
	/**
	 * Explicitly false by default; only setIsHeader changes it, and isHeader() reads it back.
	 */
	private boolean isHeader=false;

	/**
	 * Null until setLadders runs; the setter stores the caller's list reference itself, so changes
	 * made to that list later are seen through getLadders.
	 */
	private List<ProjectInterestLadderVo> ladders;
	public boolean isHeader() {
		return isHeader;
	}

	public void setIsHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
	public List<ProjectInterestLadderVo> getLadders() {
		return ladders;
	}

	public void setLadders(List<ProjectInterestLadderVo> ladders) {
		this.ladders = ladders;
	}

	public Integer getfId() {
		return fId;
	}

	public void setfId(Integer fId) {
		this.fId = fId;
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

	public BigDecimal getfFinancingStart() {
		return fFinancingStart;
	}

	public void setfFinancingStart(BigDecimal fFinancingStart) {
		this.fFinancingStart = fFinancingStart;
	}

	/**
	 * Returns the boxed value, null if never set; assigning it to a primitive byte then throws
	 * NullPointerException, and the same holds for getfPeriod with short.
	 */
	public Byte getfPeriodType() {
		return fPeriodType;
	}

	public void setfPeriodType(Byte fPeriodType) {
		this.fPeriodType = fPeriodType;
	}

	public Short getfPeriod() {
		return fPeriod;
	}

	public void setfPeriod(Short fPeriod) {
		this.fPeriod = fPeriod;
	}

	public BigDecimal getfAlreadyFinancingAmount() {
		return fAlreadyFinancingAmount;
	}

	public void setfAlreadyFinancingAmount(BigDecimal fAlreadyFinancingAmount) {
		this.fAlreadyFinancingAmount = fAlreadyFinancingAmount;
	}

	public BigDecimal getfFinancingAmount() {
		return fFinancingAmount;
	}

	public void setfFinancingAmount(BigDecimal fFinancingAmount) {
		this.fFinancingAmount = fFinancingAmount;
	}

	public double getfAnnualBaseInterest() {
		return fAnnualBaseInterest;
	}

	public void setfAnnualBaseInterest(double fAnnualBaseInterest) {
		this.fAnnualBaseInterest = fAnnualBaseInterest;
	}

	public int getfType() {
		return fType;
	}

	public void setfType(int fType) {
		this.fType = fType;
	}

	public int getfShowType() {
		return fShowType;
	}

	public void setfShowType(int fShowType) {
		this.fShowType = fShowType;
	}

	public int getTimeStatus() {
		return timeStatus;
	}

	public void setTimeStatus(int timeStatus) {
		this.timeStatus = timeStatus;
	}

	public long getStartInvestLine() {
		return startInvestLine;
	}

	public void setStartInvestLine(long startInvestLine) {
		this.startInvestLine = startInvestLine;
	}
}
