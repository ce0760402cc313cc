/*
 * Holds one coupon of the user as a bean: an id, a name, and receive and expiry times as long
 * values. Each has a plain get/set pair.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * One coupon of the user, as listed in the coupon lists.
 */
public class UserCouponResVo {

    //券ID，打开券详情时作为 ddId
    private int fId;

    //券名称
    private String couponName;

    //领取时间
    private long fGetTime;

    //失效时间
    private long fInvalidTime;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Both times are primitive longs, so an unset time reads 0. This class does not compare them
     * or decide whether a coupon has expired.
     */
    public long getfGetTime() {
        return fGetTime;
    }

    public void setfGetTime(long fGetTime) {
        this.fGetTime = fGetTime;
    }

    public long getfInvalidTime() {
        return fInvalidTime;
    }

    public void setfInvalidTime(long fInvalidTime) {
        this.fInvalidTime = fInvalidTime;
    }
}
