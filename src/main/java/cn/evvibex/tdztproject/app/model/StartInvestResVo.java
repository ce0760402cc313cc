/*
 * Returns the result of starting an investment as an int id and a String number, set and read
 * through plain accessors.
 */
package cn.evvibex.tdztproject.app.model;

public class StartInvestResVo {
    private int investId;
    private String investNo;

    public int getInvestId() {
        return investId;
    }

    public void setInvestId(int investId) {
        this.investId = investId;
    }

    public String getInvestNo() {
        return investNo;
    }

    public void setInvestNo(String investNo) {
        this.investNo = investNo;
    }
}
