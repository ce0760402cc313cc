/*
 * Bean with two String fields, fUseCondition and fMoney; fMoney's getter is named getffMoney while
 * its setter is setfMoney.
 */
package cn.evvibex.tdztproject.app.model;

/*
 * 奖励扩展信息
 */
public class CouponExtendResVo {
	private String fUseCondition;
	private String fMoney;

	public String getfUseCondition() {
		return fUseCondition;
	}

	public void setfUseCondition(String fUseCondition) {
		this.fUseCondition = fUseCondition;
	}

	public String getffMoney() {
		return fMoney;
	}

	public void setfMoney(String ffMoney) {
		this.fMoney = ffMoney;
	}

}
