/*
 * Holds a recommended project with the same core fields as ProjectItemModel, but keeps fType,
 * fShowType and timeStatus as boxed Byte values and has no header flag or start time. Every
 * accessor passes values straight through.
 */
package cn.evvibex.tdztproject.app.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 推荐项目
 *
 */
public class ProjectRecomendModel {

	/**
	 * Boxed Integer id, null until setfId is called.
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
	 * These three Byte codes are null until set, so unboxing one of them to a primitive while
	 * unset throws NullPointerException.
	 */
	private Byte fType;
	private Byte fShowType;
	private Byte timeStatus;

	public Byte getTimeStatus() {
		return timeStatus;
	}

	public void setTimeStatus(Byte timeStatus) {
		this.timeStatus = timeStatus;
	}

	/**
	 * Returns the list set through setLadders, or null before that; the field itself is declared
	 * below the accessors, which Java permits.
	 */
	public List<ProjectInterestLadderVo> getLadders() {
		return ladders;
	}

	public void setLadders(List<ProjectInterestLadderVo> ladders) {
		this.ladders = ladders;
	}

	private List<ProjectInterestLadderVo> ladders;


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

	/**
	 * The BigDecimal amounts are null until set and are not compared with each other or with
	 * fFinancingStart.
	 */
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

	/**
	 * Primitive double, so an unset rate reads as 0.0 rather than null, unlike the BigDecimal
	 * amounts.
	 */
	public double getfAnnualBaseInterest() {
		return fAnnualBaseInterest;
	}

	public void setfAnnualBaseInterest(double fAnnualBaseInterest) {
		this.fAnnualBaseInterest = fAnnualBaseInterest;
	}

	public Byte getfShowType() {
		return fShowType;
	}

	public void setfShowType(Byte fShowType) {
		this.fShowType = fShowType;
	}

	public Byte getfType() {
		return fType;
	}

	public void setfType(Byte fType) {
		this.fType = fType;
	}
}
