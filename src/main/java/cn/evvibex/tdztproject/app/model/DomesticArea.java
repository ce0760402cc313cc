/*
 * Plain bean for one area entry, holding its numeric id and name, each with a getter and setter.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * Province, city or district entry (setting-info/listArea).
 */
public class DomesticArea {

    private int fId;

    //地区名称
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
