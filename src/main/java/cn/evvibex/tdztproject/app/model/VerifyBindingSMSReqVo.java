package cn.evvibex.tdztproject.app.model;

/**
 * Request to confirm a bank card binding with the SMS code sent for it.
 */
public class VerifyBindingSMSReqVo {

	private String txSNBinding;

	/**
	 * The code as typed, leading zeros kept, and sent as a string as fundVerifySMSBody sends it;
	 * a missing code stays null.
	 */
	private String sMSValidationCode;

	public String getTxSNBinding() {
		return txSNBinding;
	}

	public void setTxSNBinding(String txSNBinding) {
		this.txSNBinding = txSNBinding;
	}

	public String getsMSValidationCode() {
		return sMSValidationCode;
	}

	public void setsMSValidationCode(String sMSValidationCode) {
		this.sMSValidationCode = sMSValidationCode;
	}
}
