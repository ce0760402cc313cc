/*
 * Carries an investment start request whose values, amounts included, are all kept as Strings and
 * returned unchanged.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * As a subclass of AuthVo it can be used wherever an AuthVo is expected.
 */
public class StartInvestReqVo extends AuthVo {

    private String projId;

    private String couponId;

    /**
     * goldAmount and allAmount stay text here; nothing in this class parses them or relates one to
     * the other.
     */
    private String goldAmount;

    private String allAmount;

    private String token;

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
