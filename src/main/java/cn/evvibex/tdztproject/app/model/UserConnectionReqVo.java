/*
 * Carries a user's contact details for a request: email and social account handles, an emergency
 * contact, and an address split into integer province, city and area codes plus a free-text detail
 * line. It extends AuthVo and adds only plain fields with getters and setters, so whatever AuthVo
 * contributes travels alongside these values.
 */
package cn.evvibex.tdztproject.app.model;

public class UserConnectionReqVo extends AuthVo {



	//email
	private String fEmail;

	//QQ
	private String fQq;

	//微博
	private String fWeibo;

	//微信
	private String fWeixin;

	//紧急联系人
	private String fContact;

	//省代码
	private int fProvinceId;

	//市代码
	private int fCityId;

	//区代码
	private int fAreaId;

	//详细地址
	private String fAddress;

	public String getfEmail() {
		return fEmail;
	}

	public void setfEmail(String fEmail) {
		this.fEmail = fEmail;
	}

	public String getfQq() {
		return fQq;
	}

	public void setfQq(String fQq) {
		this.fQq = fQq;
	}

	public String getfWeibo() {
		return fWeibo;
	}

	public void setfWeibo(String fWeibo) {
		this.fWeibo = fWeibo;
	}

	public String getfWeixin() {
		return fWeixin;
	}

	public void setfWeixin(String fWeixin) {
		this.fWeixin = fWeixin;
	}

	public String getfContact() {
		return fContact;
	}

	public void setfContact(String fContact) {
		this.fContact = fContact;
	}

	/**
	 * Returns 0 when no province code was set, because an int field cannot be null; the city and
	 * area codes behave the same way.
	 */
	public int getfProvinceId() {
		return fProvinceId;
	}

	public void setfProvinceId(int fProvinceId) {
		this.fProvinceId = fProvinceId;
	}

	public int getfCityId() {
		return fCityId;
	}

	public void setfCityId(int fCityId) {
		this.fCityId = fCityId;
	}

	public int getfAreaId() {
		return fAreaId;
	}

	public void setfAreaId(int fAreaId) {
		this.fAreaId = fAreaId;
	}

	public String getfAddress() {
		return fAddress;
	}

	public void setfAddress(String fAddress) {
		this.fAddress = fAddress;
	}
}
