package cn.evvibex.tdztproject.app.model;

import java.math.BigDecimal;

/**
 * Withdrawal limits of the user (fund-info/get-withdraw-info). The amounts stay null until a
 * reply sets them.
 */
public class WithdrawInfoResVo {

    //可用余额
    private BigDecimal available;

    //最大可提现金额
    private BigDecimal max;

    //免手续费上限
    private BigDecimal limit;

    /**
     * Compare these amounts with compareTo, not equals: equals also checks scale, so 2.0 and 2.00
     * differ.
     */
    public BigDecimal getAvailable() {
        return available;
    }

    public void setAvailable(BigDecimal available) {
        this.available = available;
    }

    public BigDecimal getMax() {
        return max;
    }

    public void setMax(BigDecimal max) {
        this.max = max;
    }

    public BigDecimal getLimit() {
        return limit;
    }

    public void setLimit(BigDecimal limit) {
        this.limit = limit;
    }
}
