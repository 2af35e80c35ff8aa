/*
 * Holds one located position as plain public fields, from the raw fix values through address and
 * area details to indoor, Wi-Fi and request data. Nested holders cover the city, the mall and
 * lists of nearby areas and places. The response classes in this package read it once at
 * construction and copy or share its parts. It has no behaviour and no validation, so every field
 * keeps its Java default unless set, except floor.
 */
package com.meituan.msi.api.location;

import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class MsiLocation {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2322702601988578202L);
    }

    public String provider;
    public String type;
    public int horizontalAccuracy;
    public float verticalAccuracy;
    public double altitude;
    public float accuracy;
    public float speed;
    public double longitude;
    public double latitude;
    public long mtTimestamp;
    public long gotTimestamp;

    public String adcode;

    public float bearing;
    public String businessId;
    public long locationUseTime;
    public String fromWhere;
    public String originFrom;
    public String city;
    public String country;
    public String district;
    public String province;
    public String township;
    public String townCode;
    public String sceneToken;
    public String detail;
    public String detailTypeName;
    public String formattedDetail;
    public String simpleDistrict;
    /**
     * Defaults to -1000 rather than 0; the response builders copy it unchanged into their extra
     * data.
     */
    public int floor = -1000;
    public float direction;
    public String formattedDetailType;
    public String indoors;
    public String formattedDetailId;

    /**
     * The list is passed by reference into change events, so its contents are shared with them.
     */
    public List<Parcelable> wifiInfo;
    public int statusCode;
    /** 0 when the position was located. */
    public int errorCode;
    public String indoorType;
    public double indoorScore;
    public long indoorTimestamp;
    public String indoorProvider;
    public String indoorDetail;
    /** The mode and tag of the request that located this position. */
    public String mode;
    public String tag;

    public MsiLocation.OpenCity openCity;
    public MsiLocation.Mall mall;
    public List<AoiInfo> aois;
    public List<PoiInfo> pois;


    /**
     * The nested holders are annotated with MsiSupport, unlike MsiLocation itself, and reach
     * callers inside response objects.
     */
    @MsiSupport
    public static class AoiInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public long id;
        public String location;
        public String name;
        public double distance;
    }


    @MsiSupport
    public static class PoiInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long id;
        public String pId;
        public String pName;
        public String pMtId;
        public String pDpId;
        public String location;
        public double distance;
        public String type;
        public String name;
        public String pNewTypeName;
    }

    @MsiSupport
    public static class Mall {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String idtype;
        public String floor;
        public String type;
        public String weight;
        public String name;
    }

    /**
     * Both response builders copy this field by field into a new instance, whereas Mall is passed
     * on as the same object.
     */
    @MsiSupport
    public static class OpenCity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public long originCityId;
        public String dpName;
        public String dpDistrictId;
        public long dpId;
        public long mtId;
        public long frontAreaId;
        public String frontAreaName;
        public String pinyin;
        public String dpPinyin;
        public long districtId;
        public String mtLevel;
    }
}
