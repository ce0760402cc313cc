/*
 * One tier of a graded product: a whole-number start amount held in a long, plus the tier's rate
 * and management fee as doubles. Each field has a getter and setter.
 */
package cn.evvibex.tdztproject.app.model;

public class LadderModel {
	private long fGradeStart;// 阶梯定期宝起点金额
	
	private double fGradeInterest;// 阶梯定期宝利率
	
	private double  fGradeManage;// 阶梯定期宝管理费

	public long getfGradeStart() {
		return fGradeStart;
	}

	public void setfGradeStart(long fGradeStart) {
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
