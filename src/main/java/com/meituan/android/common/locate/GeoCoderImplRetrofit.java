package com.meituan.android.common.locate;

import android.location.Location;

import java.io.IOException;

import com.meituan.android.common.locate.util.LocationUtils;

/**
 * Reverse geocoding for callers of the location SDK. The address comes from the platform
 * geocoder (LocationUtils.getReGeoInfo); it carries no city id, so cityId stays -1. A location
 * without an address gives errorCode -1.
 */
public class GeoCoderImplRetrofit implements GeoCoder {

    @Override
    public AddressResult getAddress(Location location) throws IOException {
        AddressResult result = new AddressResult();
        LocationUtils.GeoCoderInfo info = location == null ? null : LocationUtils.getReGeoInfo(location);
        if (info == null) {
            result.setErrorCode(-1);
            return result;
        }
        result.setCountry(info.getCountry());
        result.setProvince(info.getProvince());
        result.setCity(info.getCity());
        result.setDistrict(info.getDistrict());
        result.setDetail(info.getFullInfo());
        return result;
    }
}
