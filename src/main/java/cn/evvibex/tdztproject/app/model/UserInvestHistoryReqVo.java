/*
 * Request parameters for querying a user's investment history: a type, an investment-status filter
 * fOver and a project id, all strings, added to what AuthVo carries.
 */
package cn.evvibex.tdztproject.app.model;

public class UserInvestHistoryReqVo extends AuthVo{

	private String type;

	//投资状态
	private String fOver;

	private String projId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getfOver() {
		return fOver;
	}

	public void setfOver(String fOver) {
		this.fOver = fOver;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}
}
