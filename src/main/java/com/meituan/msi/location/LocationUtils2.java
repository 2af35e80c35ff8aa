package com.meituan.msi.location;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.AOI;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.model.MTFloorInfo;
import com.meituan.android.common.locate.model.OpenCity;
import com.meituan.android.common.locate.model.POI;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.util.MsiConfigLoader;
import com.sankuai.meituan.location.api.Coordinate;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.core.utils.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the fields of a located position that the location APIs answer with: coordinates in the
 * requested system, source, times, and the geo details the locate service put into the extras.
 */
public final class LocationUtils2 {

    public static final String GCJ02 = "gcj02";
    public static final String WGS84 = "wgs84";

    private LocationUtils2() {
    }

    /**
     * {longitude, latitude} in the requested system ("gcj02" or "wgs84"); any other type gives
     * the coordinates as located.
     */
    public static double[] convertCoordinate(String type, MTLocation location) {
        MTLocation.CoordinateType source = location.getCoordinateType();
        return convert(type, source == MTLocation.CoordinateType.GCJ02, location.getLatitude(), location.getLongitude());
    }

    public static double[] convertCoordinate(String type, MtLocation location) {
        return convert(type, location.getCoordinateType() == MTLocation.CoordinateType.GCJ02.getValue(),
                location.getLatitude(), location.getLongitude());
    }

    private static double[] convert(String type, boolean sourceIsGcj02, double latitude, double longitude) {
        MTLocation.CoordinateType target = null;
        if (GCJ02.equalsIgnoreCase(type) && !sourceIsGcj02) {
            target = MTLocation.CoordinateType.GCJ02;
        } else if (WGS84.equalsIgnoreCase(type) && sourceIsGcj02) {
            target = MTLocation.CoordinateType.WGS84;
        }
        if (target == null) {
            return new double[]{longitude, latitude};
        }
        Coordinate coordinate = CoordinateUtils.coordinateConvert(latitude, longitude, target);
        return new double[]{coordinate.getLongitude(), coordinate.getLatitude()};
    }

    /** The ids of the indoor POIs, joined by commas. */
    public static String joinPoiIds(List<MsiLocation.PoiInfo> pois) {
        if (pois == null || pois.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (MsiLocation.PoiInfo poi : pois) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(poi.id);
        }
        return builder.toString();
    }

    /** The kind of source: gps, network, wifi, fused or unknown. */
    public static String getLocationSource(Location location) {
        String provider = location.getProvider();
        if ("mars".equalsIgnoreCase(provider) || "gps".equalsIgnoreCase(provider)) {
            return "gps";
        } else if ("network".equalsIgnoreCase(provider)) {
            return "network";
        } else if ("gears".equalsIgnoreCase(provider)) {
            return "wifi";
        } else if ("fused".equalsIgnoreCase(provider)) {
            return "fused";
        }
        return "unknown";
    }

    /** When the locator got the position; the fix time when it did not say. */
    public static long getTimeGotLocation(Location location) {
        Bundle extras = location.getExtras();
        return extras != null ? extras.getLong("time_got_location", location.getTime()) : location.getTime();
    }

    public static long getTime(Location location) {
        return location.getTime();
    }

    public static String getAdcode(Location location) {
        return getString(location, "adcode");
    }

    public static String getDetailTypeName(Location location) {
        return getString(location, "detail_type_name");
    }

    /** The floor number: the floor info when there is one, else the extras, else -1000. */
    public static int getFloor(MtLocation location) {
        MTFloorInfo floorInfo = location.getMTFloorInfo();
        if (floorInfo != null) {
            return floorInfo.getNum();
        }
        Bundle extras = location.getExtras();
        return extras != null ? extras.getInt("floor", -1000) : -1000;
    }

    public static List<MsiLocation.AoiInfo> getAoiInfoList(MtLocation location) {
        List<MsiLocation.AoiInfo> list = new ArrayList<>();
        if (location.getAoiList() == null) {
            return list;
        }
        for (AOI aoi : location.getAoiList()) {
            MsiLocation.AoiInfo info = new MsiLocation.AoiInfo();
            info.id = aoi.getId();
            info.name = aoi.getName();
            info.location = aoi.getLocation();
            info.type = aoi.getType();
            info.distance = aoi.getDistance();
            list.add(info);
        }
        return list;
    }

    public static List<MsiLocation.PoiInfo> getPoiInfoList(MtLocation location) {
        List<MsiLocation.PoiInfo> list = new ArrayList<>();
        if (location.getPoiList() == null) {
            return list;
        }
        for (POI poi : location.getPoiList()) {
            MsiLocation.PoiInfo info = new MsiLocation.PoiInfo();
            info.id = poi.getId();
            info.name = poi.getName();
            info.location = poi.getLocation();
            info.type = poi.getPType();
            info.distance = poi.getDistance();
            info.pId = poi.getPId();
            info.pName = poi.getPName();
            info.pMtId = poi.getMtId();
            info.pDpId = poi.getDpId();
            info.pNewTypeName = poi.getPNewTypeName();
            list.add(info);
        }
        return list;
    }

    public static MsiLocation.OpenCity getOpenCity(MtLocation location) {
        OpenCity city = location.getOpenCity();
        if (city == null) {
            return null;
        }
        MsiLocation.OpenCity openCity = new MsiLocation.OpenCity();
        openCity.name = city.getName();
        openCity.originCityId = city.getOriginCityId();
        openCity.dpName = city.getDpName();
        openCity.dpId = city.getDpId();
        openCity.mtId = city.getMtId();
        openCity.frontAreaId = city.getFrontAreaId();
        openCity.frontAreaName = city.getFrontAreaName();
        openCity.pinyin = city.getPinyin();
        openCity.dpPinyin = city.getDpPinyin();
        openCity.mtLevel = city.getMtLevel();
        openCity.districtId = city.getDistrictId();
        openCity.dpDistrictId = String.valueOf(city.getDpDistrictId());
        return openCity;
    }

    /** The building the position is in, as the locate service named it in the extras; null when none. */
    public static MsiLocation.Mall getMall(MtLocation location) {
        Bundle extras = location.getExtras();
        if (extras == null || TextUtils.isEmpty(extras.getString("id"))) {
            return null;
        }
        MsiLocation.Mall mall = new MsiLocation.Mall();
        mall.id = extras.getString("id");
        mall.idtype = extras.getString("idtype");
        mall.name = extras.getString("name");
        mall.type = extras.getString("typeCode");
        mall.weight = String.valueOf(extras.getDouble("weight"));
        mall.floor = String.valueOf(extras.getInt("floor", -1000));
        return mall;
    }

    /**
     * Copies the address of location into msiLocation: from MtLocation.getMtAddress() or, by the
     * config, from the "mtaddress" of its extras. Without an address the fields stay unset.
     */
    public static void fillAddress(MtLocation location, MsiLocation msiLocation) {
        MTAddress address;
        if (MsiConfigLoader.getConfig().useMtAddress) {
            address = location.getMtAddress();
        } else {
            Bundle extras = location.getExtras();
            address = extras != null ? (MTAddress) extras.get("mtaddress") : null;
        }
        if (address == null) {
            return;
        }
        msiLocation.country = address.getCountry();
        msiLocation.province = address.getProvince();
        msiLocation.city = address.getCity();
        msiLocation.district = address.getDistrict();
        msiLocation.detail = address.getDetail();
        msiLocation.townCode = address.getTownCode();
        msiLocation.township = address.getTownShip();
        msiLocation.simpleDistrict = address.getSimpleDistrict();
        msiLocation.formattedDetail = address.getFormattedDetail();
        msiLocation.formattedDetailType = address.getFormattedDetailType();
        msiLocation.formattedDetailId = address.getFormattedDetailId();
    }

    private static String getString(Location location, String key) {
        Bundle extras = location.getExtras();
        return extras != null ? extras.getString(key) : null;
    }
}
