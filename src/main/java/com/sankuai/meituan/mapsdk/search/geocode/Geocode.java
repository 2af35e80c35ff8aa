/*
 * Holds one forward-geocoding result: Gson fills the public fields from a JSON response, using the
 * @SerializedName keys where a field's JSON name differs from its Java name. The object also
 * travels between Android components as a Parcelable: writeToParcel and the Parcel constructor
 * write and read the same sixteen values in one fixed order. The coordinate arrives as the raw
 * string in location, and getLocation turns it into a LatLngPoint on its first call and caches it
 * in latLngPoint.
 */
package com.sankuai.meituan.mapsdk.search.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.internal.GeoStringUtils;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;

/**
 * 地理编码结果
 *
 **/
public final class Geocode implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8168725755958041769L);
    }

    /**
     * --------------以下字段是通用返回字段---------------
     */
    @SerializedName("formatted_address")
    public String address;// 完整行政地址
    public String province;// 省份名
    /**
     * Only the annotated fields take a JSON key different from their own name; the others, such as
     * province, street or level, are matched by their Java names.
     */
    @SerializedName("pcode")
    public String provCode;// 省份编码

    @SerializedName("citycode")
    public String cityCode;// 城市编码 citycode
    public String city;// 城市名
    @SerializedName("areacode")
    public String areaCode;// 地区编码

    public String district;// 区县名
    @SerializedName("adcode")
    public String adminCode;// 行政地区编码
    public String township;// 街道/乡镇名

    @SerializedName("towncode")
    public String townCode;// 乡镇街道标识码
    public String street;// 街道名
    public String number;// 门牌信息
    //点的坐标
    public String location;



    public String level;// 地址描述

    /**
     * Stays 0 when the JSON has no confidence value, because Gson leaves an absent primitive field
     * at its zero default; comprehension behaves the same way.
     */
    public int confidence;

    public int comprehension;

    /**
     * Cache for the parsed form of location, filled by getLocation. It is not written to the
     * Parcel, so a Geocode rebuilt from a Parcel parses location again on its first getLocation
     * call.
     */
    public LatLngPoint latLngPoint;


    /**
     * PARCEL
     */
    public static final Creator<Geocode> CREATOR =
            new Creator<Geocode>() {
                // Android looks up this static CREATOR by name to rebuild Geocode objects from a
                // Parcel, and createFromParcel hands the work to the Parcel constructor.
                @Override
                public Geocode createFromParcel(Parcel source) {
                    return new Geocode(source);
                }

                @Override
                public Geocode[] newArray(int size) {
                    // Only allocates an array of nulls of the requested length; the caller fills
                    // in the elements.
                    return new Geocode[size];
                }
            };

    /**
     * Reads values in exactly the order writeToParcel writes them, which is not the field
     * declaration order (city comes before cityCode here). Adding or moving a field needs the same
     * change in both methods, or every later value shifts into the wrong field. latLngPoint is
     * left null.
     */
    public Geocode(Parcel source) {
        address = source.readString();
        province = source.readString();
        provCode = source.readString();
        city = source.readString();
        cityCode = source.readString();
        areaCode = source.readString();
        district = source.readString();
        adminCode = source.readString();
        township = source.readString();
        townCode = source.readString();
        street = source.readString();
        number = source.readString();
        location= source.readString();
        level = source.readString();
        confidence = source.readInt();
        comprehension = source.readInt();


    }
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /*
       封 装
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads back. The flags
        // argument is not used.
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(provCode);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(areaCode);
        dest.writeString(district);
        dest.writeString(adminCode);
        dest.writeString(township);
        dest.writeString(townCode);
        dest.writeString(street);
        dest.writeString(number);
        dest.writeString(location);
        dest.writeString(level);
        dest.writeInt(confidence);
        dest.writeInt(comprehension);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdminCode() {
        return adminCode;
    }

    public void setAdminCode(String adminCode) {
        this.adminCode = adminCode;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public LatLngPoint getLocation() {
        // Parses only while latLngPoint is still null, so a successful parse happens once per
        // object; if parsePoint returns null, the check stays true and every later call parses
        // again.
        if (null == latLngPoint) {
            latLngPoint = GeoStringUtils.parsePoint(location);
        }
        return latLngPoint;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getConfidence() {
        return confidence;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public int getComprehension() {
        return comprehension;
    }

    public void setComprehension(int comprehension) {
        this.comprehension = comprehension;
    }



    @Override
    public String toString() {
        // Prints the raw location string rather than the parsed LatLngPoint, and labels the object
        // GeoCode.
        return "GeoCode{" +
                "address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", provCode='" + provCode + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", district='" + district + '\'' +
                ", adminCode='" + adminCode + '\'' +
                ", township='" + township + '\'' +
                ", townCode='" + townCode + '\'' +
                ", street='" + street + '\'' +
                ", number='" + number + '\'' +
                ", location='" + location + '\'' +
                ", level='" + level + '\'' +
                ", confidence=" + confidence +
                ", comprehension=" + comprehension +
                '}';
    }
}
