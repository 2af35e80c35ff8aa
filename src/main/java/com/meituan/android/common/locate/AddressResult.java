package com.meituan.android.common.locate;

/**
 * The address found for a location. errorCode is 0 on success; cityId is -1 when unknown.
 */
public class AddressResult {

    private int errorCode;
    private long cityId = -1;
    private String country;
    private String province;
    private String city;
    private String district;
    private String detail;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getCityId() {
        return (int) cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
