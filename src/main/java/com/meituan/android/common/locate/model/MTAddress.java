package com.meituan.android.common.locate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reverse-geocoded address: country, province, city, district, the detail (street or place)
 * with its type name, the administrative code, township and town code, and the province and city
 * codes when known. Kept in location extras under "mtaddress".
 */
public class MTAddress implements Parcelable {

    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String detail;
    private final String adcode;
    private final String townCode;
    private final String townShip;
    private final String detailTypeName;
    private String provinceCode;
    private String cityCode;

    public MTAddress(String country, String province, String city, String district, String detail,
                     String adcode, String townCode, String townShip, String detailTypeName) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.detail = detail;
        this.adcode = adcode;
        this.townCode = townCode;
        this.townShip = townShip;
        this.detailTypeName = detailTypeName;
    }

    protected MTAddress(Parcel in) {
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        detail = in.readString();
        adcode = in.readString();
        townCode = in.readString();
        townShip = in.readString();
        detailTypeName = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
    }

    public static final Creator<MTAddress> CREATOR = new Creator<MTAddress>() {
        @Override
        public MTAddress createFromParcel(Parcel in) {
            return new MTAddress(in);
        }

        @Override
        public MTAddress[] newArray(int size) {
            return new MTAddress[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(detail);
        dest.writeString(adcode);
        dest.writeString(townCode);
        dest.writeString(townShip);
        dest.writeString(detailTypeName);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The district without its trailing 区, 县 or 市 (kept when that would leave one character). */
    public String getSimpleDistrict() {
        if (district != null && district.length() > 2
                && (district.endsWith("区") || district.endsWith("县") || district.endsWith("市"))) {
            return district.substring(0, district.length() - 1);
        }
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public String getFormattedDetail() {
        return detail;
    }

    public String getFormattedDetailType() {
        return detailTypeName;
    }

    /** The id of the detail place; the geocoders used here give none, so null. */
    public String getFormattedDetailId() {
        return null;
    }

    public String getDetailTypeName() {
        return detailTypeName;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownShip() {
        return townShip;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
