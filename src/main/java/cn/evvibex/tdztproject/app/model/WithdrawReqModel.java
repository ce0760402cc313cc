package cn.evvibex.tdztproject.app.model;

/**
 * Withdrawal request (fund-info/submit-withdraw); the inherited AuthVo part carries the user id,
 * timeStamp and nonceStr.
 */
public class WithdrawReqModel extends AuthVo {

    //提现金额
    private String amount;

    //提现账户ID
    private String accountId;

    //支付密码
    private String payPasswd;

    /**
     * Amount and account id are text; nothing here checks or formats them.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The pay password is held as given; nothing here hashes or masks it.
     */
    public String getPayPasswd() {
        return payPasswd;
    }

    public void setPayPasswd(String payPasswd) {
        this.payPasswd = payPasswd;
    }
}
