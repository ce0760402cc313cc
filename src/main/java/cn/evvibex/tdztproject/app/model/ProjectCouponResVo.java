/*
 * Holds one coupon offered for a project: its id, its name and the amount it can offset. Each
 * value has a plain get/set pair.
 */
package cn.evvibex.tdztproject.app.model;

import java.math.BigDecimal;

/**
 * Coupon the user can apply to a project (fund-info/get-project-coupon).
 */
public class ProjectCouponResVo {

    /**
     * Primitive int, so an unset id reads 0.
     */
    private int fCouponId;

    //券名称
    private String fName;

    //可抵金额
    private BigDecimal fNum;

    public int getfCouponId() {
        return fCouponId;
    }

    public void setfCouponId(int fCouponId) {
        this.fCouponId = fCouponId;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    /**
     * BigDecimal keeps the exact decimal amount with no double rounding. It is null until a reply
     * or caller sets it.
     */
    public BigDecimal getfNum() {
        return fNum;
    }

    public void setfNum(BigDecimal fNum) {
        this.fNum = fNum;
    }
}
