/*
 * Converts location fixes into the MSI location model and into cache-location responses.
 * toMsiLocation fills a new MsiLocation from an MTLocation in stages: first coordinates, then
 * basic metrics and status, then the config's mode and tag. It then adds fields parsed from the
 * fix's JSON extra-info string (floor and adcode always; address, POIs, mall, AOIs and open city
 * when the config asks for them) and, optionally, indoor data. toCacheLocationResponse dispatches
 * on the runtime type of a cached object. It either copies an already converted MsiLocation field
 * by field or reads an MtLocation through its getters and LocationUtils2 helpers. Most parsing
 * steps catch and log their own exceptions, so one malformed section leaves its fields at their
 * defaults while the other sections still fill in.
 */
package com.meituan.msi.location;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.location.api.GetCacheLocationResponse;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.provider.LocationLoaderConfig;
import com.sankuai.meituan.location.api.MTLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * MTLocation 到 MsiLocation 的转换器
 */
public final class LocationConverter {
    static {
        Paladin.record(1111051003920989724L);
    }

    /**
     * 将 MTLocation 转换为 MsiLocation（主方法）
     */
    public static MsiLocation toMsiLocation(MTLocation mtLocation, LocationLoaderConfig config, String type) {
        // 1. 处理 null 值
        if (mtLocation == null) {
            // A null fix yields an otherwise empty location that still carries the config's mode
            // and tag; its statusCode is left at whatever MsiLocation starts with.
            return createDefaultLocation(config);
        }
        MsiLocation location = new MsiLocation();
        try {
            // Only the coordinate, basic-info and config steps can reach the catch below. The
            // extra-info and indoor steps catch their own errors, so a failure there never turns
            // the result into status 500.
            applyCoordinates(location, mtLocation, config, type);
            applyBasicInfo(location, mtLocation);
            // 设置基础配置
            applyConfig(location, config);
            applyExtraInfo(location, mtLocation, config);
            // Indoor fields are filled only when a non-null config sets needIndoorInfo; otherwise
            // they keep MsiLocation's defaults.
            if (config != null && config.needIndoorInfo) {
                applyIndoorInfo(location, mtLocation);
            }
            MsiLogger.log("MTLocation converted successfully");
        } catch (Exception e) {
            MsiLogger.log("MTLocation conversion error: " + e.getMessage());
            // 500 overwrites any status applyBasicInfo already wrote, and the partly filled
            // location is still returned rather than null.
            location.statusCode = 500;
        }
        return location;
    }

    private static MsiLocation createDefaultLocation(LocationLoaderConfig config) {
        MsiLocation location = new MsiLocation();
        applyConfig(location, config);
        return location;
    }

    /**
     * A null config leaves mode and tag untouched.
     */
    private static void applyConfig(MsiLocation location, LocationLoaderConfig config) {
        if (config != null) {
            location.mode = config.mode;
            location.tag = config.tag;
        }
    }

    private static void applyBasicInfo(MsiLocation location, MTLocation mtLocation) {
        location.accuracy = mtLocation.getAccuracy();
        location.altitude = mtLocation.getAltitude();
        location.speed = mtLocation.getSpeed();
        location.direction = mtLocation.getBearing();
        // Horizontal and vertical accuracy are always reported as zero here; only accuracy carries
        // a value from the fix.
        location.horizontalAccuracy = 0;
        location.verticalAccuracy = 0;
        // Both timestamps come from the same fix timestamp, so mtTimestamp and gotTimestamp are
        // equal for converted fixes.
        location.mtTimestamp = mtLocation.getTimestamp();
        location.gotTimestamp = mtLocation.getTimestamp();
        // SUCCESS maps to 200; any other status passes through as its own numeric value.
        location.statusCode = mtLocation.getStatusCode() == MTLocation.LocationStatus.SUCCESS ? 200 : mtLocation.getStatusCode().getValue();
        location.provider = providerToType(mtLocation);
    }

    private static void applyCoordinates(MsiLocation location, MTLocation mtLocation, LocationLoaderConfig config, String type) {
        // A null config counts as the location_api source, so the fix is then converted to the
        // requested coordinate type.
        LocationLoaderConfig.Source source = config != null ? config.source : LocationLoaderConfig.Source.location_api;
        if (source == LocationLoaderConfig.Source.location_api) {
            // convertCoordinate returns longitude at index 0 and latitude at index 1. NaN in
            // either becomes 0.0, so callers never see NaN here, but a real 0.0 cannot be told
            // apart from a missing value.
            double[] latlng = LocationUtils2.convertCoordinate(type, mtLocation);
            location.latitude = Double.isNaN(latlng[1]) ? 0.0 : latlng[1];
            location.longitude = Double.isNaN(latlng[0]) ? 0.0 : latlng[0];
        } else {
            // Other sources take the fix's raw coordinates without conversion, with the same
            // NaN-to-zero rule.
            location.latitude = Double.isNaN(mtLocation.getLatitude()) ? 0.0 : mtLocation.getLatitude();
            location.longitude = Double.isNaN(mtLocation.getLongitude()) ? 0.0 : mtLocation.getLongitude();
        }
        // The reported type is the requested one, except "auto", which is resolved from the fix's
        // own coordinate-type value through normalizeCoordType.
        location.type = normalizeCoordType(type, mtLocation.getCoordinateType().getValue());
    }

    private static void applyExtraInfo(MsiLocation location, MTLocation mtLocation, LocationLoaderConfig config) {
        try {
            String extraInfo = mtLocation.getExtraInfo();
            // With no extra info, the floor, adcode, address, POI, AOI, mall and open-city fields
            // all keep their defaults.
            if (extraInfo == null || extraInfo.isEmpty()) {
                MsiLogger.log("ExtraInfo is empty");
                return;
            }
            // Parse JSON extraInfo
            JsonObject extraObj = new JsonParser().parse(extraInfo).getAsJsonObject();
            // Floor and adcode are parsed whatever the config flags say; only the richer sections
            // below depend on them.
            applyFloor(location, extraObj);
            applyAdcode(location, extraObj);
            // Parse complex objects if requested
            if (config.needAddress || config.needPoi) {
                if (extraObj.has("address")) {
                    applyAddress(location, extraObj.getAsJsonObject("address"));
                }
                if (extraObj.has("pois")) {
                    JsonArray poiArray = extraObj.getAsJsonArray("pois");
                    applyPois(location, poiArray);
                    if (poiArray.size() > 0) {
                        // The mall is built from the first POI entry, the same entry applyFloor
                        // reads the floor from.
                        applyMall(location, poiArray.get(0).getAsJsonObject());
                    }
                }
                if (extraObj.has("aois")) {
                    applyAois(location, extraObj.getAsJsonArray("aois"));
                }
                if (extraObj.has("openCity")) {
                    applyOpenCity(location, extraObj.getAsJsonObject("openCity"));
                }
            }
        } catch (Exception e) {
            MsiLogger.log(" Failed to parse extraInfo JSON: " + e.getMessage());
        }
    }

    private static void applyAdcode(MsiLocation location, JsonObject extraObj) {
        try {
            if (extraObj.has("address")) {
                // The adcode is read from inside the address object, not from a top-level key; a
                // missing "adcode" gives an empty string.
                location.adcode = getJsonString(extraObj.getAsJsonObject("address"), "adcode");
            }
        } catch (Exception e) {
            MsiLogger.log("Failed to parse adcode info: " + e.getMessage());
        }
    }

    private static void applyIndoorInfo(MsiLocation location, MTLocation mtLocation) {
        try {
            location.indoorTimestamp = mtLocation.getTimestamp();
            location.indoorScore = mtLocation.getIndoorScore();
            // Provider and detail are fixed placeholder strings; only the timestamp, score and
            // type come from the fix.
            location.indoorProvider = "unknown";
            location.indoorDetail = "unknown";
            MTLocation.IndoorType indoorType = mtLocation.getIndoorType();
            // Any indoor type other than INDOOR or OUTDOOR maps to "unknown".
            switch (indoorType) {
                case INDOOR:
                    location.indoorType = "indoor";
                    break;
                case OUTDOOR:
                    location.indoorType = "outdoor";
                    break;
                default:
                    location.indoorType = "unknown";
                    break;
            }
        } catch (Exception e) {
            MsiLogger.log("Failed to add MTLocation detail: " + e.getMessage());
        }
    }

    private static void applyAddress(MsiLocation location, JsonObject address) {
        try {
            // Missing or JSON-null keys become empty strings. A value that is an object or array
            // makes Gson's getAsString throw, which ends this method: fields set before that point
            // keep their values and later ones stay unset.
            location.country = getJsonString(address, "country");
            location.province = getJsonString(address, "province");
            location.city = getJsonString(address, "city");
            location.district = getJsonString(address, "district");
            location.township = getJsonString(address, "township");
            location.detailTypeName = getJsonString(address, "detail_type_name");
            location.detail = getJsonString(address, "detail");
            location.formattedDetail = getJsonString(address, "formattedDetail");
            location.formattedDetailType = getJsonString(address, "formattedDetailType");
            location.simpleDistrict = getJsonString(address, "simpleDistrict");
            location.formattedDetailId = getJsonString(address, "formattedDetailId");
            // The JSON key is the lowercase "towncode" while the model field is townCode.
            location.townCode = getJsonString(address, "towncode");
        } catch (Exception e) {
            MsiLogger.log("Failed to parse address info: " + e.getMessage());
        }
    }

    private static void applyPois(MsiLocation location, JsonArray pois) {
        try {
            // An empty array leaves pois and indoors as they were instead of setting an empty
            // list.
            if (pois.size() > 0) {
                List<MsiLocation.PoiInfo> poiList = new ArrayList<>();
                // One bad element, such as a non-object entry or a non-numeric id, throws out of
                // the loop; since pois is assigned only afterwards, the whole list is discarded.
                for (JsonElement e : pois) {
                    JsonObject p = e.getAsJsonObject();
                    MsiLocation.PoiInfo poi = new MsiLocation.PoiInfo();
                    poi.id = getJsonLong(p, "id");
                    poi.name = getJsonString(p, "name");
                    poi.location = getJsonString(p, "location");
                    // The POI type comes from the "pType" key, while AOIs and the mall read
                    // "type".
                    poi.type = getJsonString(p, "pType");
                    poi.distance = getJsonDouble(p, "distance");
                    poi.pId = getJsonString(p, "pId");
                    poi.pName = getJsonString(p, "pName");
                    poi.pMtId = getJsonString(p, "mtid");
                    poi.pDpId = getJsonString(p, "dpid");
                    poi.pNewTypeName = getJsonString(p, "p_new_type_name");
                    poiList.add(poi);
                }
                location.pois = poiList;
                // indoors is derived from the same POI list through LocationUtils2.joinPoiIds, so
                // the two stay consistent.
                location.indoors = LocationUtils2.joinPoiIds(poiList);
            }
        } catch (Exception e) {
            MsiLogger.log(" Failed to parse poi info: " + e.getMessage());
        }
    }

    private static void applyAois(MsiLocation location, JsonArray aois) {
        try {
            if (aois.size() > 0) {
                List<MsiLocation.AoiInfo> aoiList = new ArrayList<>();
                for (JsonElement e : aois) {
                    JsonObject a = e.getAsJsonObject();
                    MsiLocation.AoiInfo aoi = new MsiLocation.AoiInfo();
                    aoi.id = getJsonLong(a, "id");
                    aoi.name = getJsonString(a, "name");
                    aoi.location = getJsonString(a, "location");
                    aoi.type = getJsonString(a, "type");
                    aoi.distance = getJsonDouble(a, "distance");
                    aoiList.add(aoi);
                }
                // As with POIs, the list is assigned only if every element parsed, so AOIs are
                // all-or-nothing.
                location.aois = aoiList;
            }
        } catch (Exception e) {
            MsiLogger.log("Failed to parse aoi info: " + e.getMessage());
        }
    }

    private static void applyMall(MsiLocation location, JsonObject poi) {
        try {
            MsiLocation.Mall mall = new MsiLocation.Mall();
            // The mall reads "id" as a string, while the POI list reads the same key from the same
            // entry as a long.
            mall.id = getJsonString(poi, "id");
            mall.name = getJsonString(poi, "name");
            // idtype defaults to "main" and floor to "-1000" when the key is missing or null; the
            // other mall fields default to an empty string.
            mall.idtype = getJsonStringOrDefault(poi, "idtype", "main");
            mall.weight = getJsonString(poi, "weight");
            mall.type = getJsonString(poi, "type");
            mall.floor = getJsonStringOrDefault(poi, "floor", "-1000");
            location.mall = mall;
        } catch (Exception e) {
            MsiLogger.log("Failed to parse mall info: " + e.getMessage());
        }
    }

    private static void applyOpenCity(MsiLocation location, JsonObject openCity) {
        try {
            MsiLocation.OpenCity city = new MsiLocation.OpenCity();
            // Numeric ids default to 0 when absent; dpDistrictId and mtLevel are read as strings,
            // not longs.
            city.mtId = getJsonLong(openCity, "mtId");
            city.dpId = getJsonLong(openCity, "dpId");
            city.originCityId = getJsonLong(openCity, "originCityId");
            city.name = getJsonString(openCity, "name");
            city.frontAreaId = getJsonLong(openCity, "frontAreaId");
            city.frontAreaName = getJsonString(openCity, "frontAreaName");
            city.pinyin = getJsonString(openCity, "pinyin");
            city.districtId = getJsonLong(openCity, "districtId");
            city.dpName = getJsonString(openCity, "dpName");
            city.dpPinyin = getJsonString(openCity, "dpPinyin");
            city.dpDistrictId = getJsonString(openCity, "dpDistrictId");
            city.mtLevel = getJsonString(openCity, "mtLevel");
            location.openCity = city;
        } catch (Exception e) {
            MsiLogger.log("Failed to parse openCity info: " + e.getMessage());
        }
    }

    private static void applyFloor(MsiLocation location, JsonObject extraObj){
        try {
            if (extraObj.has("pois")) {
                JsonArray pois = extraObj.getAsJsonArray("pois");
                if (pois.size() > 0) {
                    JsonObject poi = pois.get(0).getAsJsonObject();
                    // Example: {"pois":[{"floor":"3"}]} gives floor 3, and {"pois":[{}]} gives
                    // -1000. A non-integer string makes parseInt throw; the error is logged and
                    // floor keeps its previous value.
                    String floor = getJsonStringOrDefault(poi, "floor", "-1000");
                    location.floor = Integer.parseInt(floor);
                }
            }
        } catch (Exception e) {
            MsiLogger.log(" Failed to parse floor info: " + e.getMessage());
        }
    }

    private static String getJsonString(JsonObject obj, String key) {
        // A missing or JSON-null key yields an empty string.
        return getJsonStringOrDefault(obj, key, "");
    }

    private static String getJsonStringOrDefault(JsonObject obj, String key, String defaultValue) {
        JsonElement element = obj.get(key);
        // obj.get returns null for an absent key, and isJsonNull catches an explicit null; both
        // give the default. Other primitives are turned into text, so the number 42 becomes "42".
        return element != null && !element.isJsonNull() ? element.getAsString() : defaultValue;
    }

    private static long getJsonLong(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        // getAsLong also parses numeric strings, so "123" gives 123. A non-numeric value throws
        // NumberFormatException into the caller's catch.
        return element != null && !element.isJsonNull() ? element.getAsLong() : 0L;
    }

    private static double getJsonDouble(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        // Same rules as getJsonLong, with 0.0 as the default for a missing or null key.
        return element != null && !element.isJsonNull() ? element.getAsDouble() : 0.0;
    }

    /**
     * Example: ("auto", 1) gives "gcj02" and ("auto", 0) gives "wgs84", since any value other than
     * 1 means "wgs84". Any other requested type, null included, is returned unchanged, so
     * ("gcj02", 0) stays "gcj02".
     */
    public static String normalizeCoordType(String type, int defaultValue) {
        if ("auto".equals(type)) {
            if (defaultValue == 1) {
                return "gcj02";
            } else {
                return "wgs84";
            }
        } else {
            return type;
        }
    }


    /**
     * 转换缓存位置数据：支持MsiLocation与MtLocation
     */
    public static GetCacheLocationResponse toCacheLocationResponse(Object location,String type) {
        // Only two runtime types are handled; a cached MsiLocation is copied as already converted,
        // while an MtLocation is read field by field.
        if (location instanceof MsiLocation) {
            return toResponse((MsiLocation) location);
        } else if (location instanceof MtLocation) {
            return mtLocationToResponse((MtLocation) location, type);
        } else {
            // Null or an unrecognised object gives an empty response whose _mt is never created.
            return new GetCacheLocationResponse();
        }
    }

    private static GetCacheLocationResponse toResponse(MsiLocation location) {
        GetCacheLocationResponse cacheResponse = new GetCacheLocationResponse();
        if (location == null) {
            return cacheResponse;
        }

        // 设置基础字段
        cacheResponse.speed = location.speed;
        // Values are copied as stored by toMsiLocation. The requested type is not applied on this
        // path, so coordinates and type keep whatever form they were cached in.
        cacheResponse.accuracy = location.accuracy;
        cacheResponse.altitude = location.altitude;
        cacheResponse.verticalAccuracy = location.verticalAccuracy;
        cacheResponse.horizontalAccuracy = location.horizontalAccuracy;
        cacheResponse.provider = location.provider;
        // The model's gotTimestamp is exposed under the _mtGotTimestamp name.
        cacheResponse._mtGotTimestamp = location.gotTimestamp;
        cacheResponse.mtTimestamp = location.mtTimestamp;
        cacheResponse.latitude = location.latitude;
        cacheResponse.longitude = location.longitude;
        cacheResponse.type = location.type;

        // 设置_mt扩展字段
        applyLocationExtra(cacheResponse, location);

        return cacheResponse;
    }

    private static GetCacheLocationResponse mtLocationToResponse(MtLocation mtLocation,String type) {
        GetCacheLocationResponse cacheResponse = new GetCacheLocationResponse();
        if (mtLocation == null) {
            return cacheResponse;
        }

        // 设置基础字段
        cacheResponse.speed = mtLocation.getSpeed();
        cacheResponse.accuracy = mtLocation.getAccuracy();
        cacheResponse.altitude = mtLocation.getAltitude();
        // Vertical accuracy is read only on Android O and later; older devices report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cacheResponse.verticalAccuracy = mtLocation.getVerticalAccuracyMeters();
        } else {
            cacheResponse.verticalAccuracy = 0;
        }
        // Horizontal accuracy is always reported as 0, as in the MTLocation path.
        cacheResponse.horizontalAccuracy = 0;
        cacheResponse.provider = LocationUtils2.getLocationSource(mtLocation);
        cacheResponse._mtGotTimestamp = LocationUtils2.getTimeGotLocation(mtLocation);
        cacheResponse.mtTimestamp = LocationUtils2.getTime(mtLocation);
        // With a null or empty type the raw coordinates are returned unconverted. NaN is not
        // replaced with zero on this path, unlike in applyCoordinates.
        if(!TextUtils.isEmpty(type)){
            double[] latlng = LocationUtils2.convertCoordinate(type, mtLocation);
            cacheResponse.latitude = latlng[1];
            cacheResponse.longitude = latlng[0];
        }else {
            cacheResponse.latitude = mtLocation.getLatitude();
            cacheResponse.longitude = mtLocation.getLongitude();
        }

        // 设置_mt扩展字段
        applyMtLocationExtra(cacheResponse, mtLocation);

        return cacheResponse;
    }

    /**
     * Matching ignores case: "MARS" gives "gps", "gears" gives "wifi". A null or unlisted provider
     * gives "unknown", since equalsIgnoreCase(null) is false.
     */
    private static String providerToType(MTLocation location) {
        String provider = location.getProvider();
        if ("mars".equalsIgnoreCase(provider)) {
            return "gps";
        } else if ("network".equalsIgnoreCase(provider)) {
            return "network";
        } else if ("gears".equalsIgnoreCase(provider)) {
            return "wifi";
        } else if ("fused".equalsIgnoreCase(provider)) {
            return "fused";
        } else {
            return "unknown"; // fallback for unknown providers
        }
    }

    private static void applyLocationExtra(GetCacheLocationResponse cacheResponse, MsiLocation mtLocation) {
        // _mt is always created here, even if every copied field is null.
        cacheResponse._mt = new GetCacheLocationResponse.LocationExtra();

        // 设置adcode
        cacheResponse._mt.adcode = mtLocation.adcode;

        // 设置地址信息
        cacheResponse._mt.country = mtLocation.country;
        cacheResponse._mt.city = mtLocation.city;
        cacheResponse._mt.province = mtLocation.province;
        cacheResponse._mt.district = mtLocation.district;
        cacheResponse._mt.detail = mtLocation.detail;
        // Both spellings, towncode and townCode, receive the same value.
        cacheResponse._mt.towncode = mtLocation.townCode;
        cacheResponse._mt.townCode = mtLocation.townCode;
        cacheResponse._mt.township = mtLocation.township;

        // 设置格式化地址信息
        cacheResponse._mt.simpleDistrict = mtLocation.simpleDistrict;
        cacheResponse._mt.formattedDetail = mtLocation.formattedDetail;
        cacheResponse._mt.formattedDetailType = mtLocation.formattedDetailType;
        cacheResponse._mt.formattedDetailId = mtLocation.formattedDetailId;
        cacheResponse._mt.detailTypeName = mtLocation.detailTypeName;

        // 设置其他字段
        cacheResponse._mt.floor = mtLocation.floor;
        cacheResponse._mt.direction = mtLocation.direction;
        cacheResponse._mt.aois = mtLocation.aois;
        cacheResponse._mt.pois = mtLocation.pois;
        cacheResponse._mt.indoors = mtLocation.indoors;
        cacheResponse._mt.openCity = mtLocation.openCity;
        cacheResponse._mt.mall = mtLocation.mall;
    }

    private static void applyMtLocationExtra(GetCacheLocationResponse cacheResponse, MtLocation mtLocation) {
        // _mt is allocated before the null check, so the response's _mt is non-null even when no
        // fix is given.
        cacheResponse._mt = new GetCacheLocationResponse.LocationExtra();

        if (mtLocation == null) {
            MsiLogger.log("geo info is null");
            return;
        }

        // 设置adcode
        cacheResponse._mt.adcode = LocationUtils2.getAdcode(mtLocation);

        // 设置地址信息
        MTAddress address = mtLocation.getMtAddress();
        // With no address, the address and formatted-detail fields stay unset while floor, POIs,
        // AOIs, open city and mall are still filled.
        if (address != null) {
            cacheResponse._mt.country = address.getCountry();
            cacheResponse._mt.city = address.getCity();
            cacheResponse._mt.province = address.getProvince();
            cacheResponse._mt.district = address.getDistrict();
            cacheResponse._mt.detail = address.getDetail();
            cacheResponse._mt.towncode = address.getTownCode();
            cacheResponse._mt.townCode = address.getTownCode();
            cacheResponse._mt.township = address.getTownShip();
            cacheResponse._mt.simpleDistrict = address.getSimpleDistrict();
            
            // 设置格式化地址信息
            cacheResponse._mt.formattedDetail = address.getFormattedDetail();
            cacheResponse._mt.formattedDetailType = address.getFormattedDetailType();
            cacheResponse._mt.formattedDetailId = address.getFormattedDetailId();
        }

        // 设置其他字段
        cacheResponse._mt.floor = LocationUtils2.getFloor(mtLocation);
        cacheResponse._mt.direction = mtLocation.getBearing();
        cacheResponse._mt.aois = LocationUtils2.getAoiInfoList(mtLocation);
        // The POI list is fetched once and used for both indoors and pois, so the joined ids
        // always match the list.
        List<MsiLocation.PoiInfo> poiInfoList = LocationUtils2.getPoiInfoList(mtLocation);
        cacheResponse._mt.indoors = LocationUtils2.joinPoiIds(poiInfoList);
        cacheResponse._mt.pois = poiInfoList;
        cacheResponse._mt.openCity = LocationUtils2.getOpenCity(mtLocation);
        cacheResponse._mt.mall = LocationUtils2.getMall(mtLocation);
        // detailTypeName comes from a LocationUtils2 helper rather than from the MTAddress, so it
        // is set even when the address is null.
        cacheResponse._mt.detailTypeName = LocationUtils2.getDetailTypeName(mtLocation);
    }
}
