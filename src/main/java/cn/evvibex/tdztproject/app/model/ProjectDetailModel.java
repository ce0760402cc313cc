/*
 * Holds the detail view of one project as mutable fields: identity, rates, amounts, text sections,
 * long time values and int codes paired with String texts. No accessor validates or derives
 * anything, so each field reads back exactly what was last set, or the Java default (0, 0.0 or
 * null) if never set.
 */
package cn.evvibex.tdztproject.app.model;

public class ProjectDetailModel {
    /**
     * Int here, so an unset id reads as 0; ProjectItemModel holds the same-named field as a
     * nullable Integer.
     */
    private int fId;
    /**
     * 项目类型
     */
    private int fType;
    /**
     * 项目名称
     */
    private String fName;
    /**
     * Stored as given and null until setfCoverPic is called.
     */
    private String fCoverPic;
    /**
     * The annual rate and interestPer10000 are set independently; nothing here computes the second
     * from the first, so a caller that changes one must update the other to keep them consistent.
     */
    private double fAnnualInterestRate;
    private double interestPer10000;
    /**
     * Long value held alongside the other long fields fInvestStartline, fInvestDeadline and
     * firstReturnDate; the class applies no unit or ordering rule between them.
     */
    private long fReturnBeginDate;
    private int fBorrowInterval;
    /**
     * Neither amount is checked against the other; for example 50000.0 raised of 100000.0 total is
     * stored as is, and so would 120000.0 be.
     */
    private double fFinancingAmount;
    private double fAlreadyFinancingAmount;
    /**
     * fDesc, fPurpose and fReturnProvided are free text kept as given and null until their setters
     * run.
     */
    private String fDesc;
    private String fPurpose;
    private String fReturnProvided;
    /**
     * 投标开始时间
     */
    private long fInvestStartline;
    /**
     * 投标截止时间
     */
    private long fInvestDeadline;

    /**
     * Set independently of fReturnBeginDate; the class does not relate the two.
     */
    private long firstReturnDate;
    /**
     * Double here, while ProductListRowModel keeps the same-named field as int and
     * ProjectItemModel as BigDecimal.
     */
    private double fFinancingStart;

    /**
     * fReturnIntervalDis is a separate String for the same interval; neither setter updates the
     * other, so both must be set to keep them in step.
     */
    private int fReturnInterval;
    private String fReturnIntervalDis;
    /**
     * fStatus and fStatusDis follow the same pattern: an int code and a text set independently.
     */
    private int fStatus;
    private String fStatusDis;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public int getfType() {
        return fType;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfCoverPic() {
        return fCoverPic;
    }

    public void setfCoverPic(String fCoverPic) {
        this.fCoverPic = fCoverPic;
    }

    public double getfAnnualInterestRate() {
        return fAnnualInterestRate;
    }

    public void setfAnnualInterestRate(double fAnnualInterestRate) {
        this.fAnnualInterestRate = fAnnualInterestRate;
    }

    public double getInterestPer10000() {
        return interestPer10000;
    }

    public void setInterestPer10000(double interestPer10000) {
        this.interestPer10000 = interestPer10000;
    }

    public long getfReturnBeginDate() {
        return fReturnBeginDate;
    }

    public void setfReturnBeginDate(long fReturnBeginDate) {
        this.fReturnBeginDate = fReturnBeginDate;
    }

    public int getfBorrowInterval() {
        return fBorrowInterval;
    }

    public void setfBorrowInterval(int fBorrowInterval) {
        this.fBorrowInterval = fBorrowInterval;
    }

    public double getfFinancingAmount() {
        return fFinancingAmount;
    }

    public void setfFinancingAmount(double fFinancingAmount) {
        this.fFinancingAmount = fFinancingAmount;
    }

    public double getfAlreadyFinancingAmount() {
        return fAlreadyFinancingAmount;
    }

    public void setfAlreadyFinancingAmount(double fAlreadyFinancingAmount) {
        this.fAlreadyFinancingAmount = fAlreadyFinancingAmount;
    }

    public String getfDesc() {
        return fDesc;
    }

    public void setfDesc(String fDesc) {
        this.fDesc = fDesc;
    }

    public String getfPurpose() {
        return fPurpose;
    }

    public void setfPurpose(String fPurpose) {
        this.fPurpose = fPurpose;
    }

    public String getfReturnProvided() {
        return fReturnProvided;
    }

    public void setfReturnProvided(String fReturnProvided) {
        this.fReturnProvided = fReturnProvided;
    }

    public long getfInvestStartline() {
        return fInvestStartline;
    }

    public void setfInvestStartline(long fInvestStartline) {
        this.fInvestStartline = fInvestStartline;
    }

    public long getfInvestDeadline() {
        return fInvestDeadline;
    }

    public void setfInvestDeadline(long fInvestDeadline) {
        this.fInvestDeadline = fInvestDeadline;
    }

    public long getFirstReturnDate() {
        return firstReturnDate;
    }

    public void setFirstReturnDate(long firstReturnDate) {
        this.firstReturnDate = firstReturnDate;
    }

    public double getfFinancingStart() {
        return fFinancingStart;
    }

    public void setfFinancingStart(double fFinancingStart) {
        this.fFinancingStart = fFinancingStart;
    }

    public int getfReturnInterval() {
        return fReturnInterval;
    }

    public void setfReturnInterval(int fReturnInterval) {
        this.fReturnInterval = fReturnInterval;
    }

    public String getfReturnIntervalDis() {
        return fReturnIntervalDis;
    }

    public void setfReturnIntervalDis(String fReturnIntervalDis) {
        this.fReturnIntervalDis = fReturnIntervalDis;
    }

    public int getfStatus() {
        return fStatus;
    }

    public void setfStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    public String getfStatusDis() {
        return fStatusDis;
    }

    public void setfStatusDis(String fStatusDis) {
        this.fStatusDis = fStatusDis;
    }
}
