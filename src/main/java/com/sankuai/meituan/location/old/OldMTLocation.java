/*
 * Adapts a legacy MtLocation fix to the IMTLocation interface, turning its raw codes into the
 * interface's enums and returning fixed fallbacks whenever the wrapped location is null. Most
 * getters read straight from the wrapped object on every call, so the only value stored beyond the
 * two constructor arguments is extraInfo. When the flag set at construction allows it,
 * getExtraInfo takes the location's own extra info, or else builds a JSON object from its address,
 * AOI list, POI list, floor info and open city, and keeps the result in extraInfo for later calls.
 * allowUpdateNewCache combines getStatusCode, getLocationType and the location's from value to
 * decide whether the fix qualifies. The constructor and allowUpdateNewCache first ask PatchProxy
 * whether to hand the call off, and skip their own body when it does.
 */
package com.sankuai.meituan.location.old;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.AOI;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.model.MTFloorInfo;
import com.meituan.android.common.locate.model.OpenCity;
import com.meituan.android.common.locate.model.POI;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.LocationConstants;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.core.interfaces.IMTLocation;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.util.List;

/**
 * The class is final, and its fields are public and mutable, so callers may read or replace
 * location, needExtraInfo and extraInfo directly; every getter sees the values current at call
 * time.
 */
public final class OldMTLocation implements IMTLocation {
    /**
     * Static handle passed to each PatchProxy check in this class and shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1023258477045246499L);
    }

    /**
     * The wrapped legacy fix, which may be null; each null-checked getter then returns a fixed
     * fallback instead of reading it.
     */
    public MtLocation location;
    /**
     * Gate for getExtraInfo: when false, that method returns an empty string without touching
     * location or extraInfo.
     */
    public boolean needExtraInfo;

    /**
     * Cache for getExtraInfo. Only a null or empty value makes it reload; once it holds text, even
     * "{}", later calls return that text unchanged.
     */
    public String extraInfo;

    public OldMTLocation(MtLocation location, boolean needExtraInfo) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false, alongside the
        // location.
        Object[] objArr = {location, new Byte(needExtraInfo ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = OldMTLocation.changeQuickRedirect;
        // When PatchProxy reports a dispatch for this constructor, the call is forwarded and the
        // assignments below are skipped, so location stays null and needExtraInfo stays false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8f0421281f20a216f3c582897996994",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "d8f0421281f20a216f3c582897996994");
            return;
        }
        this.location = location;
        this.needExtraInfo = needExtraInfo;
    }

    @Override
    public MTLocation.LocationStatus getStatusCode() {
        // A null location is passed on as status code -1, so the mapping in LocationConstants
        // decides what an absent fix reports.
        return LocationConstants.getLocationStatus(location != null ? location.getStatusCode() : -1);
    }

    @Override
    public double getLatitude() {
        // Latitude and longitude both fall back to 0.0 with no location, which by value alone
        // cannot be told apart from a real point, so only getStatusCode shows whether a fix
        // exists.
        return location != null ? location.getLatitude() : 0D;
    }

    @Override
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0D;
    }

    @Override
    public MTLocation.CoordinateType getCoordinateType() {
        // Only legacy type 0 maps to WGS84; any other code, and a null location, yield GCJ02. For
        // example, codes 1 and 2 both give GCJ02.
        return location != null && location.getCoordinateType() == 0 ? MTLocation.CoordinateType.WGS84 : MTLocation.CoordinateType.GCJ02;
    }

    @Override
    public float getAccuracy() {
        // Accuracy and altitude use -1 as the no-location value, while bearing, GPS quality, speed
        // and timestamp below use zero.
        return location != null ? location.getAccuracy() : -1;
    }

    @Override
    public double getAltitude() {
        return location != null ? location.getAltitude() : -1;
    }

    @Override
    public float getBearing() {
        return location == null ? 0f : location.getBearing();
    }

    @Override
    public int getGpsQuality() {
        return location != null ? location.getGpsQuality() : 0;
    }

    @Override
    public float getSpeed() {
        return location != null ? location.getSpeed() : 0f;
    }

    @Override
    public MTLocation.IndoorType getIndoorType() {
        // Legacy indoor codes: 0 is outdoor and 1 is indoor; any other value, such as 2 or -1,
        // falls to UNKNOWN, just like a missing location.
        if (location == null) {
            return MTLocation.IndoorType.UNKNOWN;
        } else {
            switch (location.getIndoorType()) {
                case 0:
                    return MTLocation.IndoorType.OUTDOOR;
                case 1:
                    return MTLocation.IndoorType.INDOOR;
                default:
                    return MTLocation.IndoorType.UNKNOWN;
            }
        }
    }

    @Override
    public float getIndoorScore() {
        // The legacy score is narrowed to float; with no location, the neutral 0.5 is returned
        // rather than zero.
        return location != null ? (float) location.getIndoorScore() : 0.5f;
    }

    @Override
    public String getProvider() {
        // A null location gives an empty string rather than null.
        if (location == null) {
            return "";
        } else {
            // Each branch returns the literal that equals the provider, so listed and unlisted
            // providers both come back with the same text; the final line passes unlisted values,
            // including null, through as they are.
            if (TextUtils.equals("gears", location.getProvider())) {
                return "gears";
            } else if (TextUtils.equals("mars", location.getProvider())) {
                return "mars";
            } else if (TextUtils.equals("network", location.getProvider())) {
                return "network";
            } else if (TextUtils.equals("fused", location.getProvider())) {
                return "fused";
            } else if (TextUtils.equals("usercancel", location.getProvider())) {
                return "usercancel";
            }
            return location.getProvider();
        }
    }

    public String getFrom() {
        // Falls back to an empty string when there is no location; allowUpdateNewCache reads the
        // same from value directly from location.
        return location != null ? location.getFrom() : "";
    }

    public String getSource() {
        // Falls back to "unknown" rather than an empty string, so a missing location still reports
        // a non-empty source.
        return location != null ? location.getSource() : "unknown";
    }

    @Override
    public String getExtraInfo() {
        try {
            // The flag check comes first, so when needExtraInfo is false nothing is read or
            // cached, even if extraInfo was set earlier.
            if (!needExtraInfo) {
                return "";
            } else if (TextUtils.isEmpty(extraInfo)) {
                // The location's own extra info wins when present; the JSON built below is only a
                // fallback for an empty result.
                extraInfo = location.getExtraInfo();
            }
            // A null location throws on the read above and lands in the catch block, so the caller
            // gets an empty string and the exception is reported.
            if (TextUtils.isEmpty(extraInfo)) {
                // Each section below is added only when its source is non-null, so a location with
                // none of them produces "{}", which is non-empty and therefore cached.
                JsonObject jsonObject = new JsonObject();
                if (location.getMtAddress() != null) {                   //获取逆地址信息
                    MTAddress mtAddress = location.getMtAddress();
                    JsonObject subObject = new JsonObject();
                    // Address fields are copied only when non-empty; if all of them are empty, the
                    // address key still holds an empty object. Some keys are spelled differently
                    // from their getters, for example citycode, towncode and detail_type_name.
                    if (!TextUtils.isEmpty(mtAddress.getCountry())) {
                        subObject.addProperty("country", mtAddress.getCountry());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getFormattedDetailId())) {
                        subObject.addProperty("formattedDetailId", mtAddress.getFormattedDetailId());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getCity())) {
                        subObject.addProperty("city", mtAddress.getCity());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getAdcode())) {
                        subObject.addProperty("adcode", mtAddress.getAdcode());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getProvinceCode())) {
                        subObject.addProperty("provinceCode", mtAddress.getProvinceCode());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getProvince())) {
                        subObject.addProperty("province", mtAddress.getProvince());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getCityCode())) {
                        subObject.addProperty("citycode", mtAddress.getCityCode());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getFormattedDetail())) {
                        subObject.addProperty("formattedDetail", mtAddress.getFormattedDetail());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getTownCode())) {
                        subObject.addProperty("towncode", mtAddress.getTownCode());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getDistrict())) {
                        subObject.addProperty("district", mtAddress.getDistrict());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getFormattedDetailType())) {
                        subObject.addProperty("formattedDetailType", mtAddress.getFormattedDetailType());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getDetailTypeName())) {
                        subObject.addProperty("detail_type_name", mtAddress.getDetailTypeName());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getDetail())) {
                        subObject.addProperty("detail", mtAddress.getDetail());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getTownShip())) {
                        subObject.addProperty("township", mtAddress.getTownShip());
                    }
                    if (!TextUtils.isEmpty(mtAddress.getSimpleDistrict())) {
                        subObject.addProperty("simpleDistrict", mtAddress.getSimpleDistrict());
                    }
                    jsonObject.add("address", subObject);
                }

                if (location.getAoiList() != null) {                     //获取aoi信息
                    List<AOI> aois = location.getAoiList();
                    JsonArray jsonArray = new JsonArray();
                    // Every AOI adds one object to the array, even if all its fields are filtered
                    // out, so the array length matches the list size, and an empty list gives
                    // "aois":[].
                    for (AOI aoi : aois) {
                        JsonObject object = new JsonObject();
                        // -1 marks an absent numeric value and the string "-1" an absent text
                        // value; either one is left out of the object.
                        if (aoi.getId() != -1) {
                            object.addProperty("id", aoi.getId());
                        }
                        if (!TextUtils.isEmpty(aoi.getName()) && !TextUtils.equals("-1", aoi.getName())) {
                            object.addProperty("name", aoi.getName());
                        }
                        if (!TextUtils.isEmpty(aoi.getLocation()) && !TextUtils.equals("-1", aoi.getLocation())) {
                            object.addProperty("location", aoi.getLocation());
                        }
                        if (!TextUtils.isEmpty(aoi.getType()) && !TextUtils.equals("-1", aoi.getType())) {
                            object.addProperty("type", aoi.getType());
                        }
                        if (aoi.getDistance() != -1) {
                            object.addProperty("distance", aoi.getDistance());
                        }
                        jsonArray.add(object);
                    }
                    jsonObject.add("aois", jsonArray);
                }

                if (location.getPoiList() != null) {                //获取poi 信息
                    List<POI> pois = location.getPoiList();
                    JsonArray jsonArray = new JsonArray();
                    // POI filtering uses different markers: id and distance are skipped at -1,
                    // weight at 0 and floor at -1000. Strings are skipped only when empty, without
                    // the "-1" string check used for AOIs.
                    for (POI poi : pois) {
                        JsonObject object = new JsonObject();
                        if (poi.getId() != -1) {
                            object.addProperty("id", poi.getId());
                        }
                        if (!TextUtils.isEmpty(poi.getName())) {
                            object.addProperty("name", poi.getName());
                        }
                        if (poi.getWeight() != 0) {
                            object.addProperty("weight", poi.getWeight());
                        }
                        if (!TextUtils.isEmpty(poi.getTypeCode())) {
                            // The type code is written under the key type, the same key used for
                            // AOIs.
                            object.addProperty("type", poi.getTypeCode());
                        }
                        if (poi.getFloor() != -1000) {
                            object.addProperty("floor", poi.getFloor());
                        }
                        if (!TextUtils.isEmpty(poi.getLocation())) {
                            object.addProperty("location", poi.getLocation());
                        }
                        if (poi.getDistance() != -1) {
                            object.addProperty("distance", poi.getDistance());
                        }
                        if (!TextUtils.isEmpty(poi.getMainId())) {
                            object.addProperty("mainId", poi.getMainId());
                        }
                        if (!TextUtils.isEmpty(poi.getMainName())) {
                            object.addProperty("mainName", poi.getMainName());
                        }
                        if (!TextUtils.isEmpty(poi.getMainKind())) {
                            object.addProperty("mainKind", poi.getMainKind());
                        }
                        if (!TextUtils.isEmpty(poi.getPNewTypeName())) {
                            object.addProperty("p_new_type_name", poi.getPNewTypeName());
                        }
                        if (!TextUtils.isEmpty(poi.getPId())) {
                            object.addProperty("pId", poi.getPId());
                        }
                        if (!TextUtils.isEmpty(poi.getMtId())) {
                            object.addProperty("mtid", poi.getMtId());
                        }
                        if (!TextUtils.isEmpty(poi.getDpId())) {
                            object.addProperty("dpid", poi.getDpId());
                        }
                        if (!TextUtils.isEmpty(poi.getPName())) {
                            object.addProperty("pName", poi.getPName());
                        }
                        if (!TextUtils.isEmpty(poi.getPType())) {
                            object.addProperty("pType", poi.getPType());
                        }
                        if (!TextUtils.isEmpty(poi.getPMtId())) {
                            object.addProperty("pMtId", poi.getPMtId());
                        }
                        if (!TextUtils.isEmpty(poi.getBuildingMtId())) {
                            object.addProperty("buildingMtId", poi.getBuildingMtId());
                        }
                        if (!TextUtils.isEmpty(poi.getBid())) {
                            object.addProperty("bid", poi.getBid());
                        }
                        if (!TextUtils.isEmpty(poi.getBuildingId())) {
                            object.addProperty("buildingId", poi.getBuildingId());
                        }
                        if (!TextUtils.isEmpty(poi.getMtidEncrypt())) {
                            object.addProperty("mtidEncrypt", poi.getMtidEncrypt());
                        }
                        if (!TextUtils.isEmpty(poi.getDpidEncrypt())) {
                            object.addProperty("dpidEncrypt", poi.getDpidEncrypt());
                        }

                        jsonArray.add(object);
                    }
                    jsonObject.add("pois", jsonArray);
                }
                if (location.getMTFloorInfo() != null) {                  //获取楼层信息
                    MTFloorInfo mtFloorInfo = location.getMTFloorInfo();
                    JsonObject subObject = new JsonObject();
                    // Floor number and weight are written without any filtering, so zero or
                    // negative values appear as they are.
                    subObject.addProperty("num", mtFloorInfo.getNum());
                    subObject.addProperty("weight", mtFloorInfo.getWeight());
                    jsonObject.add("floor_info", subObject);
                }
                if (location.getOpenCity() != null) {                  //获取当前城市信息
                    OpenCity openCity = location.getOpenCity();
                    JsonObject openCityobject = new JsonObject();
                    // Numeric city and district ids use -1 as the absent marker; name, pinyin and
                    // level strings are kept only when non-empty.
                    if (openCity.getMtId() != -1) {
                        openCityobject.addProperty("mtId", openCity.getMtId());
                    }
                    if (openCity.getDpId() != -1) {
                        openCityobject.addProperty("dpId", openCity.getDpId());
                    }
                    if (openCity.getOriginCityId() != -1) {
                        openCityobject.addProperty("originCityId", openCity.getOriginCityId());
                    }
                    if (!TextUtils.isEmpty(openCity.getName())) {
                        openCityobject.addProperty("name", openCity.getName());
                    }
                    if (openCity.getFrontAreaId() != -1) {
                        openCityobject.addProperty("frontAreaId", openCity.getFrontAreaId());
                    }
                    if (!TextUtils.isEmpty(openCity.getFrontAreaName())) {
                        openCityobject.addProperty("frontAreaName", openCity.getFrontAreaName());
                    }
                    if (!TextUtils.isEmpty(openCity.getPinyin())) {
                        openCityobject.addProperty("pinyin", openCity.getPinyin());
                    }
                    if (openCity.getDistrictId() != -1) {
                        openCityobject.addProperty("districtId", openCity.getDistrictId());
                    }
                    if (!TextUtils.isEmpty(openCity.getDpName())) {
                        openCityobject.addProperty("dpName", openCity.getDpName());
                    }
                    if (!TextUtils.isEmpty(openCity.getDpPinyin())) {
                        openCityobject.addProperty("dpPinyin", openCity.getDpPinyin());
                    }
                    if (openCity.getDpDistrictId() != -1) {
                        openCityobject.addProperty("dpDistrictId", openCity.getDpDistrictId());
                    }

                    if (!TextUtils.isEmpty(openCity.getMtLevel())) {
                        openCityobject.addProperty("mtLevel", openCity.getMtLevel());
                    }
                    jsonObject.add("openCity", openCityobject);
                }
                // Stored so that the next call returns this text without rebuilding it.
                extraInfo = jsonObject.toString();
            }
        } catch (Throwable e) {
            // Any failure while reading or building, including a null element in the AOI or POI
            // list, is reported under this class's name, and the caller gets an empty string.
            LocateLog.reportException(getClass().getName(), e);
            return "";
        }
        return extraInfo;
    }

    @Override
    public long getTimestamp() {
        // Returns the legacy fix time, or 0 when there is no location.
        return location != null ? location.getTime() : 0L;
    }

    public boolean allowUpdateNewCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OldMTLocation.changeQuickRedirect;
        // When PatchProxy dispatches this call, its Boolean result replaces the checks below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "641c6b725b0dfe5e862e63aeb14def56",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "641c6b725b0dfe5e862e63aeb14def56");
        }
        // All three gates must pass: a present location, SUCCESS status and NORMAL type. A fast
        // fix is therefore rejected even when it succeeded.
        if (location == null) {
            return false;
        } else if (MTLocation.LocationStatus.SUCCESS != getStatusCode()) {
            return false;
        } else if (MTLocation.LocationType.NORMAL != getLocationType()) {
            return false;
        }
        // Only these five from values qualify. For example, a successful normal fix from "gps"
        // returns true, while the same fix from any other source, such as "other", returns false.
        switch (location.getFrom()) {
            case "db":
            case "post":
            case "gps":
            case "network":
            case "fused":
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getTraceId() {
        return location.getTraceId();
    }

    @Override
    public MTLocation.LocationType getLocationType() {
        // location scene 1 marks a fast location
        if (location != null && location.getLocationScene() == 1) {
            return MTLocation.LocationType.FAST;
        }
        // Every other scene value, and a null location, count as NORMAL.
        return MTLocation.LocationType.NORMAL;
    }
}
