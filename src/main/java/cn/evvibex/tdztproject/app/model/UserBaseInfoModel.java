/*
 * Holds a user's base profile and account figures as mutable fields with plain getters and setters
 * that store and return values unchanged. Times are Strings, money figures doubles and counts
 * ints, so unset numbers read back as 0 or 0.0 and unset Strings as null.
 */
package cn.evvibex.tdztproject.app.model;

public class UserBaseInfoModel {
    /**
     * Int code that this class does not interpret.
     */
    private int fSex ;

    private String fUserImg ;

    private String fRealName ;

    /**
     * fRegisterTime and fLastLoginTime are Strings, not the long values ProjectDetailModel uses
     * for times, so they are passed through without parsing.
     */
    private String fRegisterTime ;

    private String fLastLoginTime ;

    /**
     * fTotalAsset, fAvailAsset, fTotalGain and fWaittingGain are independent doubles; nothing here
     * requires fAvailAsset to stay at or below fTotalAsset.
     */
    private double fTotalAsset ;

    private double fAvailAsset ;

    private double fTotalGain ;

    private double fWaittingGain ;

    /**金币数量*/
    private int  fGold;
    /**  优惠券*/
    private int fCoupon ;
    /** 未读消息*/
    private int fMsgNum ;

    /**
     * Double set on its own; no other figure is derived from it here.
     */
    private double fLentAmount ;

    /** 实名验证*/
    private int fIdcardVerified;
    /*提现*/
    private double fWithdrawAmount;
    /**
     * Accessor for the double fWithdrawAmount declared just above, which defaults to 0.0 when
     * never set.
     */
    public double getfWithdrawAmount() {
        return fWithdrawAmount;
    }

    public void setfWithdrawAmount(double fWithdrawAmount) {
        this.fWithdrawAmount = fWithdrawAmount;
    }

    public String getfUserImg() {
        return fUserImg;
    }

    public void setfUserImg(String fUserImg) {
        this.fUserImg = fUserImg;
    }

    public int getfSex() {
        return fSex;
    }

    public void setfSex(int fSex) {
        this.fSex = fSex;
    }

    public String getfRealName() {
        return fRealName;
    }

    public void setfRealName(String fRealName) {
        this.fRealName = fRealName;
    }

    public String getfRegisterTime() {
        return fRegisterTime;
    }

    public void setfRegisterTime(String fRegisterTime) {
        this.fRegisterTime = fRegisterTime;
    }

    public String getfLastLoginTime() {
        return fLastLoginTime;
    }

    public void setfLastLoginTime(String fLastLoginTime) {
        this.fLastLoginTime = fLastLoginTime;
    }

    public double getfTotalAsset() {
        return fTotalAsset;
    }

    public void setfTotalAsset(double fTotalAsset) {
        this.fTotalAsset = fTotalAsset;
    }

    public double getfAvailAsset() {
        return fAvailAsset;
    }

    public void setfAvailAsset(double fAvailAsset) {
        this.fAvailAsset = fAvailAsset;
    }

    public double getfTotalGain() {
        return fTotalGain;
    }

    public void setfTotalGain(double fTotalGain) {
        this.fTotalGain = fTotalGain;
    }

    public double getfWaittingGain() {
        return fWaittingGain;
    }

    public void setfWaittingGain(double fWaittingGain) {
        this.fWaittingGain = fWaittingGain;
    }

    public int getfGold() {
        return fGold;
    }

    public void setfGold(int fGold) {
        this.fGold = fGold;
    }

    public int getfCoupon() {
        return fCoupon;
    }

    public void setfCoupon(int fCoupon) {
        this.fCoupon = fCoupon;
    }

    public int getfMsgNum() {
        return fMsgNum;
    }

    public void setfMsgNum(int fMsgNum) {
        this.fMsgNum = fMsgNum;
    }

    public double getfLentAmount() {
        return fLentAmount;
    }

    public void setfLentAmount(double fLentAmount) {
        this.fLentAmount = fLentAmount;
    }

    /**
     * Returns the int as stored; the class maps no value of it to a verified or unverified state.
     */
    public int getfIdcardVerified() {
        return fIdcardVerified;
    }

    public void setfIdcardVerified(int fIdcardVerified) {
        this.fIdcardVerified = fIdcardVerified;
    }
}
