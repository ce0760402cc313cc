/*
 * Carries one row of a purchasable-product list as plain mutable fields, each with a getter that
 * returns the stored value and a setter that assigns it without checks. No method reads another
 * field, so nothing keeps fAlreadyFinancingAmount within fFinancingAmount or fPeriod consistent
 * with fPeriodType. Whoever fills the object must supply matching values.
 */
package cn.evvibex.tdztproject.app.model;

import java.util.List;

/**
 * 可购买产品
 *
 */
public class ProductListRowModel {
    /**
     * 项目id
     */
    private int fId;
    /**
     * 项目名称
     */
    private String fName;

    /**
     * 项目编号
     */
    private String fNo;
    /**
     * 起投金额
     */
    private int fFinancingStart;

    /**
     * Int code set alongside fPeriod; this class does not interpret either value, so their meaning
     * comes from whoever sets them.
     */
    private int fPeriodType;
    /**
     * 项目期限
     */
    private int fPeriod;
    /**
     * 已融资金额
     */
    private double fAlreadyFinancingAmount;
    /**
     *总融资金额
     */
    private double fFinancingAmount;

    /**
     * fType, fShowType and timeStatus are plain int codes that default to 0 when never set, which
     * cannot be told apart from an explicit 0.
     */
    private int fType;
    private int fShowType;

    private int timeStatus;


    /**
     * Primitive double, so an unset value reads back as 0.0 rather than null.
     */
    private double fAnnualBaseInterest;

    /**
     * Null until setLadders is called; the setter keeps the caller's list reference rather than a
     * copy, so later changes to that list show through getLadders.
     */
    private List<LadderModel> ladders;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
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

    public int getfFinancingStart() {
        return fFinancingStart;
    }

    public void setfFinancingStart(int fFinancingStart) {
        this.fFinancingStart = fFinancingStart;
    }

    public int getfPeriodType() {
        return fPeriodType;
    }

    public void setfPeriodType(int fPeriodType) {
        this.fPeriodType = fPeriodType;
    }

    public int getfPeriod() {
        return fPeriod;
    }

    public void setfPeriod(int fPeriod) {
        this.fPeriod = fPeriod;
    }

    public double getfAlreadyFinancingAmount() {
        return fAlreadyFinancingAmount;
    }

    public void setfAlreadyFinancingAmount(double fAlreadyFinancingAmount) {
        this.fAlreadyFinancingAmount = fAlreadyFinancingAmount;
    }

    public double getfFinancingAmount() {
        return fFinancingAmount;
    }

    public void setfFinancingAmount(double fFinancingAmount) {
        this.fFinancingAmount = fFinancingAmount;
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

    public double getfAnnualBaseInterest() {
        return fAnnualBaseInterest;
    }

    public void setfAnnualBaseInterest(double fAnnualBaseInterest) {
        this.fAnnualBaseInterest = fAnnualBaseInterest;
    }

    public List<LadderModel> getLadders() {
        return ladders;
    }

    public void setLadders(List<LadderModel> ladders) {
        this.ladders = ladders;
    }
}
