/*
 * Plain bean for one bank choice, holding its numeric id and display name, each with a getter and
 * setter.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * Bank offered for a withdrawal card (setting-info/get-bank).
 */
public class BankResVo {

    private int fId;

    //银行名称
    private String fName;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }
}
