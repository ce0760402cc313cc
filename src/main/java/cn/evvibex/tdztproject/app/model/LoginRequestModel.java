/*
 * Holds a user id, a token string and its expiry as a long, each with a getter and setter; the
 * numbers read 0 until set.
 */
package cn.evvibex.tdztproject.app.model;

public class LoginRequestModel {

	private long fUid;

	private String fToken;

	private long fTokenExptime;

	public long getfUid() {
		return fUid;
	}

	public void setfUid(long fUid) {
		this.fUid = fUid;
	}

	public String getfToken() {
		return fToken;
	}

	public void setfToken(String fToken) {
		this.fToken = fToken;
	}

	public long getfTokenExptime() {
		return fTokenExptime;
	}

	public void setfTokenExptime(long fTokenExptime) {
		this.fTokenExptime = fTokenExptime;
	}

}
