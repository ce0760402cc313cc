package cn.evvibex.tdztproject.app.model;

/**
 * Common part of the signed request beans: the user id plus the timeStamp and nonceStr that
 * FormatRequest fills in before serialising the request.
 */
public class AuthVo {

    /**
     * Primitive long, so callers can pass an int, an Integer or a Long.
     */
    private long fId;

    private String timeStamp;

    private String nonceStr;

    public long getfId() {
        return fId;
    }

    /**
     * When never set, fId stays 0, since a primitive cannot be null.
     */
    public void setfId(long fId) {
        this.fId = fId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }
}
