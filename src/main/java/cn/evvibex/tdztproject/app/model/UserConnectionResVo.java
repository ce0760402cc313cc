/*
 * Holds the user's contact details: four online contact strings, an emergency contact and a street
 * address. The province, city and area are each held twice, as a display name and as an int id.
 * Every member is a plain get/set pair with no checks, so a name and its id are stored
 * independently and nothing keeps them matched.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * The user's contact details as stored on the server (user-info/get-user-connection).
 */
public class UserConnectionResVo {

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

    //详细地址
    private String fAddress;

    //省名称
    private String provinceName;

    //市名称
    private String cityName;

    //区名称
    private String areaName;

    //省、市、区ID
    private int fProvinceId;
    /**
     * Like fProvinceId, these are primitive ints, so an id that was never set reads 0 rather than
     * null.
     */
    private int fCityId;
    private int fAreaId;

    /**
     * The setters only store the id. The matching name field is not looked up or updated, so a
     * caller that changes an id must also set the name.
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

    /**
     * Each String getter returns null for a field that was never set, so callers displaying these
     * should handle null.
     */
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

    public String getfAddress() {
        return fAddress;
    }

    public void setfAddress(String fAddress) {
        this.fAddress = fAddress;
    }

    /**
     * The region names are independent of the ids above. Setting a name leaves fProvinceId,
     * fCityId and fAreaId unchanged.
     */
    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
