package cn.evvibex.tdztproject.app.model;

/**
 * Pays a pending investment (fund-info/invest); the inherited AuthVo part carries the user id,
 * timeStamp and nonceStr.
 */
public class InvestReqVo extends AuthVo {

    private String token;

    /**
     * Project and history ids are sent as text, while the user id from AuthVo is a long.
     */
    private String projId;

    //支付密码
    private String payPassword;

    //投资流水ID（start-invest 返回的 investId）
    private String historyId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
