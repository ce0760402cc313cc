/*
 * Request body pairing a payment number with the SMS validation code, both kept as strings so a
 * code's leading zeros survive.
 */
package cn.evvibex.tdztproject.app.model;

public class VerifyPaymentReqVo {

	private String paymentNo;

	private String sMSValidationCode;

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}

	public String getsMSValidationCode() {
		return sMSValidationCode;
	}

	public void setsMSValidationCode(String sMSValidationCode) {
		this.sMSValidationCode = sMSValidationCode;
	}

}
