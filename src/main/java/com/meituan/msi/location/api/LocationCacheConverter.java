/*
 * Turns a cached MtLocation into a GetCacheLocationResponse. toCacheLocationResponse copies speed,
 * accuracy, altitude and timestamps, then calls fillLocationExtra to build the _mt block of
 * address, area and POI data. Latitude and longitude are not set there: the caller must call
 * fillCoordinates afterwards with the coordinate type it wants.
 */
package com.meituan.msi.location.api;

import android.os.Build;
import android.os.Bundle;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.location.LocationUtils2;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MsiConfigLoader;

import java.util.List;

/**
 * 获取缓存定位信息
 */
public final class LocationCacheConverter {

    // 构建CacheLocationResponse，经纬度由fillCoordinates填充
    public static GetCacheLocationResponse toCacheLocationResponse(MtLocation location) {

        GetCacheLocationResponse response = new GetCacheLocationResponse();
        // A null location returns a response with every field at its default, including a null
        // _mt, because fillLocationExtra is never reached.
        if (location == null) {
            return response;
        }
        response.speed = location.getSpeed();
        response.accuracy = location.getAccuracy();
        response.altitude = location.getAltitude();
        // Vertical accuracy is only read on API 26 (O) and later; older devices report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            response.verticalAccuracy = location.getVerticalAccuracyMeters();
        } else {
            response.verticalAccuracy = 0;
        }
        // Horizontal accuracy is always 0 here, whatever the location's accuracy.
        response.horizontalAccuracy = 0;
        response.provider = LocationUtils2.getLocationSource(location);
        response._mtGotTimestamp = LocationUtils2.getTimeGotLocation(location);
        response.mtTimestamp = LocationUtils2.getTime(location);

        fillLocationExtra(response, location);
        return response;
    }

    /**
     * convertCoordinate returns longitude at index 0 and latitude at index 1, so the indexes are
     * swapped on assignment. Nothing here checks for a null location or response.
     */
    public static void fillCoordinates(GetCacheLocationResponse cacheLocationResponse, String coordinateType, MtLocation location) {
        double[] coordinate = LocationUtils2.convertCoordinate(coordinateType, location);
        cacheLocationResponse.latitude = coordinate[1];
        cacheLocationResponse.longitude = coordinate[0];
    }

    private static void fillLocationExtra(GetCacheLocationResponse response, MtLocation location) {
        // _mt is created before the null check, so it is non-null even on the early return.
        response._mt = new GetCacheLocationResponse.LocationExtra();
        if (location == null) {
            MsiLogger.log("geo info is null");
            return;
        }
        response._mt.adcode = LocationUtils2.getAdcode(location);
        MTAddress mtAddress;
        // The config flag picks the address source: MtLocation.getMtAddress(), or the "mtaddress"
        // entry of the extras bundle. If the bundle is missing, or has no such entry, the address
        // is null and the address fields stay unset.
        if (MsiConfigLoader.getConfig().useMtAddress) {
            mtAddress = location.getMtAddress();
        } else {
            Bundle extras = location.getExtras();
            mtAddress = extras != null ? (MTAddress) extras.get("mtaddress") : null;
        }
        if (mtAddress != null) {
            response._mt.country = mtAddress.getCountry();
            response._mt.city = mtAddress.getCity();
            response._mt.province = mtAddress.getProvince();
            response._mt.district = mtAddress.getDistrict();
            response._mt.detail = mtAddress.getDetail();
            response._mt.towncode = mtAddress.getTownCode();
            // towncode and townCode both receive the same town code, so either spelling can be
            // read.
            response._mt.townCode = mtAddress.getTownCode();
            response._mt.township = mtAddress.getTownShip();
            response._mt.simpleDistrict = mtAddress.getSimpleDistrict();
            response._mt.formattedDetail = mtAddress.getFormattedDetail();
            response._mt.formattedDetailType = mtAddress.getFormattedDetailType();
            response._mt.formattedDetailId = mtAddress.getFormattedDetailId();
        }
        response._mt.floor = LocationUtils2.getFloor(location);
        response._mt.direction = location.getBearing();

        // mtLocation中包含的其他字段
        response._mt.aois = LocationUtils2.getAoiInfoList(location);
        // The one POI list is used twice: its ids are joined into indoors, and the full list goes
        // into pois.
        List<MsiLocation.PoiInfo> indoor = LocationUtils2.getPoiInfoList(location);
        response._mt.indoors =LocationUtils2.joinPoiIds(indoor);
        response._mt.pois = indoor;
        response._mt.openCity = LocationUtils2.getOpenCity(location);
        response._mt.mall = LocationUtils2.getMall(location);
        response._mt.detailTypeName = LocationUtils2.getDetailTypeName(location);

    }
}
