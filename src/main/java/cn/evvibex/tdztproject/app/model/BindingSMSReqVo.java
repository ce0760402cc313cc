package cn.evvibex.tdztproject.app.model;

/**
 * Request for the SMS code that starts binding a quick-pay card (fund-info/getBindingSMS).
 */
public class BindingSMSReqVo {

    /**
     * Boxed, so an unset userId is null instead of 0.
     */
    private Long userId;

    /**
     * The getter getBankID makes the JSON key "bankID".
     */
    private int bankID;

    //银行卡号
    private String accountNumber;

    //银行预留手机号
    private String phoneNumber;

    //卡类型
    private int cardType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getBankID() {
        return bankID;
    }

    public void setBankID(int bankID) {
        this.bankID = bankID;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
