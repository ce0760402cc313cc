/*
 * Holds one recharge record: identifiers for the recharge, order, payment-channel transaction,
 * user and bank card, the amount as a string, integer status, type and source codes, and creation
 * and callback times as longs. It implements java.io.Serializable rather than Parcelable, so it
 * can be put into an Intent or Bundle as a serializable extra or written with Java object streams,
 * all its fields being serialized by reflection.
 */
package cn.evvibex.tdztproject.app.model;

import java.io.Serializable;

public class UserRechargeHistory implements Serializable {

    /**
     * Fixed at 1L so the serialized form stays compatible while fields are only added; changing
     * this value makes instances serialized before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 充值ID
     */
    private String fId;
    /**
     * 充值编号
     */
    private String fRechargeNo;
    /**
     * 充值订单编号
     */
    private String fOrderNo;
    /**
     * 支付渠道流水号
     */
    private String fPaymentId;
    /**
     * 回调时间
     */
    private long fPaymentDate;
    /**
     * 用户ID
     */
    private String fUserId;
    /**
     * 充值金额
     */
    private String fAmount;
    /**
     * 用户充值的银行卡ID
     */
    private String fBankId;
    /**
     * 充值订单状态
     */
    private int fStatus;
    /**
     * 充值订单创建时间
     */
    private long fCreateTime;
    /**
     * 充值方式
     */
    private int fType;
    /**
     * 支付来源
     */
    private int fFromType;

    /**
     * Has no field comment, unlike the fields above; like the rest, it is filled only through its
     * setter and stays null until then.
     */
    private String fUserName;

    private String fBankCard;


    public String getfId() {
        return fId;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }

    public String getfRechargeNo() {
        return fRechargeNo;
    }

    public void setfRechargeNo(String fRechargeNo) {
        this.fRechargeNo = fRechargeNo;
    }

    public String getfOrderNo() {
        return fOrderNo;
    }

    public void setfOrderNo(String fOrderNo) {
        this.fOrderNo = fOrderNo;
    }

    public String getfPaymentId() {
        return fPaymentId;
    }

    public void setfPaymentId(String fPaymentId) {
        this.fPaymentId = fPaymentId;
    }

    /**
     * Returns 0 when the payment callback time was never set, since a long field cannot be null.
     */
    public long getfPaymentDate() {
        return fPaymentDate;
    }

    public void setfPaymentDate(long fPaymentDate) {
        this.fPaymentDate = fPaymentDate;
    }

    public String getfUserId() {
        return fUserId;
    }

    public void setfUserId(String fUserId) {
        this.fUserId = fUserId;
    }

    public String getfAmount() {
        return fAmount;
    }

    public void setfAmount(String fAmount) {
        this.fAmount = fAmount;
    }

    public String getfBankId() {
        return fBankId;
    }

    public void setfBankId(String fBankId) {
        this.fBankId = fBankId;
    }

    public int getfStatus() {
        return fStatus;
    }

    public void setfStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    public long getfCreateTime() {
        return fCreateTime;
    }

    public void setfCreateTime(long fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    public int getfType() {
        return fType;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public int getfFromType() {
        return fFromType;
    }

    public void setfFromType(int fFromType) {
        this.fFromType = fFromType;
    }

    public String getfUserName() {
        return fUserName;
    }

    public void setfUserName(String fUserName) {
        this.fUserName = fUserName;
    }

    public String getfBankCard() {
        return fBankCard;
    }

    public void setfBankCard(String fBankCard) {
        this.fBankCard = fBankCard;
    }
}
