package cn.evvibex.tdztproject.app.model;

/**
 * Request to confirm a bank card binding with the SMS code sent for it.
 */
public class VerifyBindingSMSReqVo {

	private String txSNBinding;

	/**
	 * Boxed Integer so a missing code stays null; a numeric code drops any leading zeros.
	 */
	private Integer sMSValidationCode;

	public String getTxSNBinding() {
		return txSNBinding;
	}

	public void setTxSNBinding(String txSNBinding) {
		this.txSNBinding = txSNBinding;
	}

	public Integer getsMSValidationCode() {
		return sMSValidationCode;
	}

	public void setsMSValidationCode(Integer sMSValidationCode) {
		this.sMSValidationCode = sMSValidationCode;
	}
}
