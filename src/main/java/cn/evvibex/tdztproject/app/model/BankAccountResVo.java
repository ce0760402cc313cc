/*
 * Serializable bean of a stored bank account: ids, account and branch details, region ids, phone,
 * a status flag and fDefaultTime, each with a getter and setter. The numeric fields are
 * primitives, so unset ones read 0 or false, while the String fields may be null.
 */
package cn.evvibex.tdztproject.app.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing members changes it.
 */
public class BankAccountResVo implements Serializable {
    private int fId;
    private int fUserId;
    private String fAccount;
    private String fBankName;
    private int fBankProvinceId;
    private int fBankCityId;
    private int fBankDistrictId;
    private String fBranchName;
    private int fBankId;
    private String fPhone;
    /**
     * Primitive boolean, so its getter is isfStatus rather than getfStatus, and a missing value
     * reads as false.
     */
    private boolean fStatus;

    private long fDefaultTime;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public int getfUserId() {
        return fUserId;
    }

    public void setfUserId(int fUserId) {
        this.fUserId = fUserId;
    }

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

    public boolean isfStatus() {
        return fStatus;
    }

    public void setfStatus(boolean fStatus) {
        this.fStatus = fStatus;
    }

    public long getfDefaultTime() {
        return fDefaultTime;
    }

    public void setfDefaultTime(long fDefaultTime) {
        this.fDefaultTime = fDefaultTime;
    }
}
