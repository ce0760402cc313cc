/*
 * Carries the registration request values as Strings with plain getters and setters; nothing here
 * checks or transforms them.
 */
package cn.evvibex.tdztproject.app.model;

public class RegisterReqModel {
    /**
     * phoneIdentCode and identCode are kept as two separate fields, each with its own accessor
     * pair, and neither is compared with the other in this class.
     */
    private String phoneIdentCode;
    private String fPasswd;
    private String fCellphone;
    /**
     * Null unless setInviteInfo is called.
     */
    private String inviteInfo;
    private String identCode;

    public String getfPasswd() {
        return fPasswd;
    }

    public void setfPasswd(String fPasswd) {
        this.fPasswd = fPasswd;
    }

    public String getfCellphone() {
        return fCellphone;
    }

    public void setfCellphone(String fCellphone) {
        this.fCellphone = fCellphone;
    }

    public String getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public String getPhoneIdentCode() {
        return phoneIdentCode;
    }

    public void setPhoneIdentCode(String phoneIdentCode) {
        this.phoneIdentCode = phoneIdentCode;
    }

    public String getIdentCode() {
        return identCode;
    }

    public void setIdentCode(String identCode) {
        this.identCode = identCode;
    }
}
