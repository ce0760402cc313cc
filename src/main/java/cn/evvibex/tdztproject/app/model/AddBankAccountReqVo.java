package cn.evvibex.tdztproject.app.model;

/**
 * Mutable bean of bank-account fields, with a getter and setter per field, that also inherits
 * whatever AuthVo carries. It has the same field names as BankAccountResVo, minus fId, fUserId and
 * fDefaultTime.
 */
public class AddBankAccountReqVo extends AuthVo{
	private String fAccount;
	private String fBankName;
	/**
	 * The region and bank ids are primitive ints, so an unset one reads 0 rather than null.
	 */
	private int fBankProvinceId;
	private int fBankCityId;
	private int fBankDistrictId;
	private String fBranchName;
	private int fBankId;
	private String fPhone;
	/**
	 * Boxed Boolean, unlike BankAccountResVo's primitive boolean, so it stays null until set and
	 * getfStatus can return null.
	 */
	private Boolean fStatus;

	public String getfAccount() {
		return fAccount;
	}

	public void setfAccount(String fAccount) {
		this.fAccount = fAccount;
	}

	public String getfBankName() {
		return fBankName;
	}

	public void setfBankName(String fBankName) {
		this.fBankName = fBankName;
	}

	public int getfBankProvinceId() {
		return fBankProvinceId;
	}

	public void setfBankProvinceId(int fBankProvinceId) {
		this.fBankProvinceId = fBankProvinceId;
	}

	public int getfBankCityId() {
		return fBankCityId;
	}

	public void setfBankCityId(int fBankCityId) {
		this.fBankCityId = fBankCityId;
	}

	public int getfBankDistrictId() {
		return fBankDistrictId;
	}

	public void setfBankDistrictId(int fBankDistrictId) {
		this.fBankDistrictId = fBankDistrictId;
	}

	public String getfBranchName() {
		return fBranchName;
	}

	public void setfBranchName(String fBranchName) {
		this.fBranchName = fBranchName;
	}

	public int getfBankId() {
		return fBankId;
	}

	public void setfBankId(int fBankId) {
		this.fBankId = fBankId;
	}

	public String getfPhone() {
		return fPhone;
	}

	public void setfPhone(String fPhone) {
		this.fPhone = fPhone;
	}

	public Boolean getfStatus() {
		return fStatus;
	}

	public void setfStatus(Boolean fStatus) {
		this.fStatus = fStatus;
	}

}
