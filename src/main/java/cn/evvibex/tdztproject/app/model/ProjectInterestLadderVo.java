/*
 * Describes one step of a tiered rate: a starting grade with its interest and fGradeManage values,
 * as three fields with plain accessors.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * 阶梯利率
 *
 */
public class ProjectInterestLadderVo {

    /**
     * Boxed Integer, so it is null until set, unlike the two double fields, which default to 0.0.
     */
    private Integer fGradeStart;

    private double fGradeInterest;

    private double fGradeManage;

    public Integer getfGradeStart() {
        return fGradeStart;
    }

    public void setfGradeStart(Integer fGradeStart) {
        this.fGradeStart = fGradeStart;
    }

    public double getfGradeInterest() {
        return fGradeInterest;
    }

    public void setfGradeInterest(double fGradeInterest) {
        this.fGradeInterest = fGradeInterest;
    }

    public double getfGradeManage() {
        return fGradeManage;
    }

    public void setfGradeManage(double fGradeManage) {
        this.fGradeManage = fGradeManage;
    }
}
