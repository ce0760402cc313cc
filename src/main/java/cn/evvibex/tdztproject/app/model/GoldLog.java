/*
 * Serializable record holding an amount with its before and after values, a reason, a time, a user
 * id and an admin id, each behind a getter and setter.
 */
package cn.evvibex.tdztproject.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoldLog implements Serializable {
	/**
	 * Fixed at 1L so the serialized form stays readable after compatible field additions; change
	 * it only when old data must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private Integer fId;
    private Integer fUserId;
    private String fReason;
    private Integer fTime;
    /**
     * Amounts use BigDecimal, avoiding binary rounding in decimal sums. Because they are objects,
     * they and the Integer ids stay null until set.
     */
    private BigDecimal fNumber;
    private BigDecimal fBeforeNumber;
    private BigDecimal fAfterNumber;
    private String fAdminId;
    public Integer getfId() {
        return fId;
    }

    public void setfId(Integer fId) {
        this.fId = fId;
    }

    public Integer getfUserId() {
        return fUserId;
    }

    public void setfUserId(Integer fUserId) {
        this.fUserId = fUserId;
    }

    public String getfReason() {
        return fReason;
    }

    public void setfReason(String fReason) {
        this.fReason = fReason;
    }

    public Integer getfTime() {
        return fTime;
    }

    public void setfTime(Integer fTime) {
        this.fTime = fTime;
    }

    public BigDecimal getfNumber() {
        return fNumber;
    }

    public void setfNumber(BigDecimal fNumber) {
        this.fNumber = fNumber;
    }

    public BigDecimal getfBeforeNumber() {
        return fBeforeNumber;
    }

    public void setfBeforeNumber(BigDecimal fBeforeNumber) {
        this.fBeforeNumber = fBeforeNumber;
    }

    public BigDecimal getfAfterNumber() {
        return fAfterNumber;
    }

    public void setfAfterNumber(BigDecimal fAfterNumber) {
        this.fAfterNumber = fAfterNumber;
    }

	/**
	 * Static accessor that exposes the serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getfAdminId() {
		return fAdminId;
	}

	public void setfAdminId(String fAdminId) {
		this.fAdminId = fAdminId;
	}

	
}
