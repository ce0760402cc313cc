/*
 * Carries the three inputs of a quick-pay SMS request: user, amount and binding serial number.
 * They are plain get/set pairs with no validation.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * Request for the quick-pay SMS code of a recharge (fund-info/getPaymentSMS).
 */
public class PaymentSMSReqVo {

    /**
     * Boxed Long, so it stays null until setUserId is called.
     */
    private Long userId;

    //充值金额
    private String amount;

    //绑定流水号
    private String txSNBinding;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * The amount is kept as text exactly as the caller set it. Nothing here parses or checks it.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }
}
