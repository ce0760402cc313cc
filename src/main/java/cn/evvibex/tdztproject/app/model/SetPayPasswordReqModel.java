/*
 * Carries the String values for setting a pay password, stored and returned unchanged by its
 * accessors.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * Extends AuthVo, so an instance can be passed wherever an AuthVo is expected, carrying these four
 * fields as well.
 */
public class SetPayPasswordReqModel extends AuthVo {
    private String payPassword;
    /**
     * Null until set; nothing here checks it against fCellphone.
     */
    private String phoneIdentCode;
    private String fCellphone;
    private String idCardNum;

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPhoneIdentCode() {
        return phoneIdentCode;
    }

    public void setPhoneIdentCode(String phoneIdentCode) {
        this.phoneIdentCode = phoneIdentCode;
    }

    public String getfCellphone() {
        return fCellphone;
    }

    public void setfCellphone(String fCellphone) {
        this.fCellphone = fCellphone;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
}
