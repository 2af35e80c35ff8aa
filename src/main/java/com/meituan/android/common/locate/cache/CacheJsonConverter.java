/*
 * Serializes cached location fixes, wifi scans and cell scans to JSON strings and rebuilds them
 * from those strings. Each to-JSON method has a from-JSON partner that reads the same keys. A
 * location is written in one of two shapes. When it carries a non-empty extraInfo string, that
 * string is stored verbatim with gpslat and gpslng beside it. Otherwise the extras Bundle is
 * flattened into a nested extra object, and locationFromJson picks the branch by whether extraInfo
 * is present. gearsInfoFromJson joins the three readers into one GearsInfo, and isOverCache
 * decides whether a cached entry has passed a configurable age.
 */
package com.meituan.android.common.locate.cache;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.GearsInfo;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.model.MTCellInfo;
import com.meituan.android.common.locate.repo.response.ResponseExtrasParser;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts cached locations, wifi and cell data to and from JSON.
 */
public class CacheJsonConverter {
    /**
     * Read by PatchProxy.isSupport at the top of several methods here; when it reports a redirect,
     * PatchProxy.accessDispatch supplies the result and the method body below it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5601771837732368510L);
    }

    /**
     * Rebuilds an MtLocation from text made by locationToJson. provider, accuracy, latitude,
     * longitude, coordinateType, time, traceId and source are required. Every failure inside the
     * try is swallowed, so the result is null when the text is not valid JSON or provider is
     * missing, and a partly filled location when a later required key is missing.
     */
    public static MtLocation locationFromJson(String locationInfoJson) {
        LogUtils.log("type_name::citycode:locationJsonToObject " + locationInfoJson);
        MtLocation locInfo = null;
        try {
            JSONObject json = new JSONObject(locationInfoJson);
            locInfo = new MtLocation(json.getString("provider"));
            locInfo.setAccuracy((float) json.getDouble("accuracy"));// 定位精度
            locInfo.setLatitude(json.getDouble("latitude"));
            locInfo.setLongitude(json.getDouble("longitude"));
            locInfo.setCoordinateType(json.getInt("coordinateType"));
            locInfo.setTime(json.getLong("time"));
            locInfo.setTraceId(json.getString("traceId"));
            locInfo.setSource(json.getString("source"));
            // An empty Bundle is attached before either branch, so a location with neither
            // extraInfo nor extra still ends up with empty, non-null extras.
            Bundle extra = new Bundle();
            locInfo.setExtras(extra);

            // Mirrors the two shapes written by locationToJson: extraInfo holds raw extras text
            // that ResponseExtrasParser expands onto the location, and in this shape gpslat and
            // gpslng sit at the top level and default to 0.0 when absent.
            if (json.has("extraInfo")) {
                String extraInfo = json.getString("extraInfo");
                // extraInfo was stored as a string, so it is parsed a second time into its own
                // JSONObject; if that text is invalid the outer catch ends the method and the
                // location keeps only the empty Bundle.
                ResponseExtrasParser.parseExtraInfo(locInfo, new JSONObject(extraInfo));
                Bundle bundle = locInfo.getExtras();
                if (bundle != null) {
                    bundle.putDouble("gpslat", json.has("gpslat") ? json.getDouble("gpslat") : 0.0d);
                    bundle.putDouble("gpslng", json.has("gpslng") ? json.getDouble("gpslng") : 0.0d);
                }
            } else {
                // optJSONObject gives null when extra is absent or not an object, and the location
                // then keeps the empty Bundle.
                JSONObject extraJson = json.optJSONObject("extra");
                if (extraJson != null) {
                    // Each optional field falls back to a default when its key is absent. Text
                    // fields default to an empty string; cityid_dp, cityid_mt, indoortype, loctype
                    // and distance default to -1; reqtype, step, type, weight and poiSource
                    // default to 0; and floor defaults to -1000. These match the defaults
                    // locationToJson uses when reading the Bundle, so an unset value reads back as
                    // the same default.
                    extra.putString("locationType", extraJson.has("locationType") ? extraJson.getString("locationType") : "");
                    // The address parts are held in locals because they go both into the Bundle
                    // and into a new MTAddress below.
                    String country = extraJson.has("country") ? extraJson.getString("country") : "";
                    String province = extraJson.has("province") ? extraJson.getString("province") : "";
                    String district = extraJson.has("district") ? extraJson.getString("district") : "";
                    String city = extraJson.has("city") ? extraJson.getString("city") : "";
                    String location = extraJson.has("detail") ? extraJson.getString("detail") : "";
                    String adCode = extraJson.has("adcode") ? extraJson.getString("adcode") : "";
                    // locationToJson writes towncode and township from the stored MTAddress rather
                    // than from Bundle keys, so they are present only when such an address was
                    // stored.
                    String mtTownCode = extraJson.has("towncode") ? extraJson.getString("towncode") : "";
                    String mtTownShip = extraJson.has("township") ? extraJson.getString("township") : "";
                    String detail_type_name = extraJson.has("detail_type_name") ? extraJson.getString("detail_type_name") : "";
                    String cityCode = extraJson.has("citycode") ? extraJson.getString("citycode") : "";
                    String provinceCode = extraJson.has("provinceCode") ? extraJson.getString("provinceCode") : "";

                    extra.putString("address", extraJson.has("address") ? extraJson.getString("address") : "");
                    extra.putString("country", country);
                    extra.putString("province", province);
                    extra.putString("district", district);
                    extra.putString("city", city);
                    extra.putString("detail", location);
                    extra.putString("adcode", adCode);
                    extra.putString("detail_type_name", detail_type_name);
                    extra.putString("citycode", cityCode);
                    extra.putString("provinceCode", provinceCode);

                    extra.putString("indoors", extraJson.has("indoors") ? extraJson.getString("indoors") : "");
                    extra.putString("towncode", mtTownCode);
                    extra.putString("township", mtTownShip);
                    extra.putLong("cityid_dp", extraJson.has("cityid_dp") ? extraJson.getLong("cityid_dp") : -1);
                    extra.putLong("cityid_mt", extraJson.has("cityid_mt") ? extraJson.getLong("cityid_mt") : -1);

                    extra.putInt("indoortype", extraJson.has("indoortype") ? extraJson.getInt("indoortype") : -1);

                    extra.putDouble("gpslat", extraJson.has("gpslat") ? extraJson.getDouble("gpslat") : 0.0d);
                    extra.putDouble("gpslng", extraJson.has("gpslng") ? extraJson.getDouble("gpslng") : 0.0d);

                    extra.putString("fromWhere", extraJson.has("fromWhere") ? extraJson.getString("fromWhere") : "");
                    extra.putInt("loctype", extraJson.has("loctype") ? extraJson.getInt("loctype") : -1);
                    extra.putInt("reqtype", extraJson.has("reqtype") ? extraJson.getInt("reqtype") : 0);
                    extra.putInt("step", extraJson.has("step") ? extraJson.getInt("step") : 0);
                    extra.putInt("type", extraJson.has("type") ? extraJson.getInt("type") : 0);
                    extra.putString("from", extraJson.has("from") ? extraJson.getString("from") : "");
                    extra.putString("id", extraJson.has("id") ? extraJson.getString("id") : "");

                    extra.putString("idtype", extraJson.has("idtype") ? extraJson.getString("idtype") : "");
                    extra.putString("name", extraJson.has("name") ? extraJson.getString("name") : "");
                    extra.putDouble("weight", extraJson.has("weight") ? extraJson.getDouble("weight") : 0d);
                    extra.putString("typeCode", extraJson.has("typeCode") ? extraJson.getString("typeCode") : "");
                    extra.putInt("floor", extraJson.has("floor") ? extraJson.getInt("floor") : -1000);
                    extra.putString("mainId", extraJson.has("mainId") ? extraJson.getString("mainId") : "");
                    extra.putString("pId", extraJson.has("pId") ? extraJson.getString("pId") : "");
                    extra.putString("location", extraJson.has("location") ? extraJson.getString("location") : "");
                    extra.putDouble("distance", extraJson.has("distance") ? extraJson.getDouble("distance") : -1);
                    extra.putString("mtid", extraJson.has("mtid") ? extraJson.getString("mtid") : "");
                    extra.putString("dpid", extraJson.has("dpid") ? extraJson.getString("dpid") : "");
                    extra.putString("pName", extraJson.has("pName") ? extraJson.getString("pName") : "");
                    extra.putString("pType", extraJson.has("pType") ? extraJson.getString("pType") : "");
                    extra.putString("pMtId", extraJson.has("pMtId") ? extraJson.getString("pMtId") : "");
                    extra.putString("buildingMtId", extraJson.has("buildingMtId") ? extraJson.getString("buildingMtId") : "");

                    extra.putString("bid", extraJson.has("bid") ? extraJson.getString("bid") : "");
                    extra.putString("mainName", extraJson.has("mainName") ? extraJson.getString("mainName") : "");
                    extra.putString("mainKind", extraJson.has("mainKind") ? extraJson.getString("mainKind") : "");
                    extra.putString("p_new_type_name", extraJson.has("p_new_type_name") ? extraJson.getString("p_new_type_name") : "");
                    extra.putInt("poiSource", extraJson.has("poiSource") ? extraJson.getInt("poiSource") : 0);
                    extra.putString("reqId", extraJson.has("reqId") ? extraJson.getString("reqId") : "");
                    MTAddress mtAddress;
                    // An address already held by locInfo is used first; otherwise one is assembled
                    // from the fields just read. Either way it is stored under mtaddress, where
                    // locationToJson later reads towncode and township.
                    if (locInfo.getMtAddress() != null) {
                        mtAddress = locInfo.getMtAddress();
                    } else {
                        mtAddress = new MTAddress(country, province, city, district,
                                location, adCode, mtTownCode, mtTownShip, detail_type_name);
                        mtAddress.setProvinceCode(provinceCode);
                        mtAddress.setCityCode(cityCode);
                    }

                    extra.putParcelable("mtaddress", mtAddress);
                    extra.putString("dpName", extraJson.has("dpName") ? extraJson.getString("dpName") : "");
                    // The raw string is stored as is and also handed, together with the bundle, to
                    // LocationUtils.parseOpenCityStr.
                    String openCityStr = extraJson.optString("openCityStr", "");
                    extra.putString("openCityStr", openCityStr);
                    LocationUtils.parseOpenCityStr(openCityStr, extra);

                    // POIs are copied only from a list locInfo already holds; the extra object
                    // itself carries no POI entries.
                    if (locInfo.getPoiList() != null) {
                        extra.putParcelableArrayList("pois", locInfo.getPoiList());
                    }
                }
                locInfo.setExtras(extra);
            }
        } catch (Throwable e) {
        }
        return locInfo;
    }

    /**
     * Builds a GearsInfo from three cached strings, one per reader. The wifi and cell readers
     * catch their own JSON errors and return empty or partial lists, and locationFromJson gives
     * null on bad text, so the result can hold a null location. null is returned only when
     * building the GearsInfo throws.
     */
    public static GearsInfo gearsInfoFromJson(String wifiInfos, String cellInfos, String locInfo) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch produces the result and
        // nothing below runs; the wifi and cell methods carry the same guard in inverted form.
        if (PatchProxy.isSupport(new Object[]{wifiInfos, cellInfos, locInfo}, null, changeQuickRedirect, true, "578b31b3a57618124fc540687e8c800b", 4611686018427387904L)) {
            return (GearsInfo) PatchProxy.accessDispatch(new Object[]{wifiInfos, cellInfos, locInfo}, null, changeQuickRedirect, true, "578b31b3a57618124fc540687e8c800b");
        }
        GearsInfo info = null;
        try {
            info = new GearsInfo(wifiFromJson(wifiInfos), cellFromJson(cellInfos), GearsInfo.WifiInfo.class);
            MtLocation mtLocation = locationFromJson(locInfo);
            info.setLocation(mtLocation);
        } catch (Exception ie) {
            LogUtils.log("gearInfoJsonToObject exception :" + ie.getMessage());
        }
        return info;
    }

    /**
     * Parses a JSON array of objects with SSID, BSSID, level and frequency, as written by
     * wifiToJson. Null or empty input yields an empty list, and the body never returns null. All
     * four keys are required: a JSONException ends the loop but keeps what was added. For example,
     * with three entries where the second lacks level, the list holds only the first.
     */
    public static List<GearsInfo.WifiInfo> wifiFromJson(String wifiJson) {
        if (!PatchProxy.isSupport(new Object[]{wifiJson}, null, changeQuickRedirect, true, "fe353bf2dd4502ff3437a416f8d2a6d0", 4611686018427387904L)) {
            List<GearsInfo.WifiInfo> list = new ArrayList<>();
            if (!TextUtils.isEmpty(wifiJson)) {
                try {
                    JSONArray wifiArray = new JSONArray(wifiJson);
                    for (int i = 0; i < wifiArray.length(); i++) {
                        JSONObject item = wifiArray.getJSONObject(i);
                        list.add(new GearsInfo.WifiInfo(item.getString("SSID"),
                                item.getString("BSSID"), item.getInt("level"), item.getInt("frequency")));
                    }
                } catch (JSONException e) {
                    LogUtils.log("wifiJsonToObject exception :" + e.getMessage());
                }
            }
            return list;
        } else {
            return (List) PatchProxy.accessDispatch(new Object[]{wifiJson}, null, changeQuickRedirect, true, "fe353bf2dd4502ff3437a416f8d2a6d0");
        }
    }

    /**
     * Parses the cell array written by cellToJson into MTCellInfo objects. All fifteen keys are
     * required on every entry. As in wifiFromJson, the first missing key or wrong type ends
     * parsing and returns the entries built before it, while empty input gives an empty list.
     */
    public static List<MTCellInfo> cellFromJson(String cellJson) {
        if (!PatchProxy.isSupport(new Object[]{cellJson}, null, changeQuickRedirect, true, "1ba2b2dce6d470d6b72b542dec90d5c0", 4611686018427387904L)) {
            List<MTCellInfo> list = new ArrayList<>();
            if (!TextUtils.isEmpty(cellJson)) {
                try {
                    JSONArray cellArray = new JSONArray(cellJson);
                    for (int i = 0; i < cellArray.length(); i++) {
                        JSONObject item = cellArray.getJSONObject(i);
                        MTCellInfo info = new MTCellInfo();
                        info.mnc = item.getInt("mnc");
                        info.lac = item.getLong("lac");
                        info.cid = item.getLong("cid");
                        info.sid = item.getLong("sid");
                        info.nid = item.getLong("nid");
                        info.bid = item.getLong("bid");
                        info.cdmalat = item.getLong("cdmalat");
                        info.cdmalon = item.getLong("cdmalon");
                        info.rss = item.getLong("rss");
                        info.mcc = item.getInt("mcc");
                        info.pci = item.getInt("pci");
                        info.tac = item.getInt("tac");
                        info.ci = item.getInt("ci");
                        info.nci = item.getLong("nci");
                        info.radio_type = item.getString("radio_type");

                        list.add(info);
                    }
                } catch (JSONException ie) {
                    LogUtils.log("cellJsonToObject exception :" + ie.getMessage());
                }
            }
            return list;
        } else {
            return (List) PatchProxy.accessDispatch(new Object[]{cellJson}, null, changeQuickRedirect, true, "1ba2b2dce6d470d6b72b542dec90d5c0");
        }
    }

    /**
     * Writes a location in the shape locationFromJson reads back. A null location or any exception
     * ends the try early, and the result is whatever had been added by then; for a null location
     * that is {}. The Bundle getters with a default value used below need API 12.
     */
    @TargetApi(12)
    public static String locationToJson(MtLocation locationInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("provider", locationInfo.getProvider());
            jsonObject.put("accuracy", locationInfo.getAccuracy());
            // JSONObject.put rejects NaN doubles with a JSONException, which would cut the object
            // short, so NaN coordinates are stored as 0.0.
            jsonObject.put("latitude", Double.isNaN(locationInfo.getLatitude()) ? 0.0d : locationInfo.getLatitude());
            jsonObject.put("longitude", Double.isNaN(locationInfo.getLongitude()) ? 0.0d : locationInfo.getLongitude());
            jsonObject.put("coordinateType", locationInfo.getCoordinateType());
            jsonObject.put("time", locationInfo.getTime());
            jsonObject.put("traceId", locationInfo.getTraceId());
            jsonObject.put("source", locationInfo.getSource());
            Bundle extras = locationInfo.getExtras();

            // A non-empty extraInfo takes precedence, and then only gpslat and gpslng are taken
            // from the Bundle. The flattened extra object is written only when extraInfo is null
            // or empty.
            if (!TextUtils.isEmpty(locationInfo.getExtraInfo())) {
                jsonObject.put("extraInfo", locationInfo.getExtraInfo());
                if (extras != null) {
                    jsonObject.put("gpslat", extras.getDouble("gpslat", 0.0));
                    jsonObject.put("gpslng", extras.getDouble("gpslng", 0.0));
                }
            } else {
                // With null extras an empty extra object is still written, and locationFromJson
                // turns it into a Bundle filled with defaults and an MTAddress of empty strings.
                JSONObject extraJson = new JSONObject();
                if (extras != null) {
                    extraJson.put("locationType", extras.getString("locationType", ""));
                    extraJson.put("address", extras.getString("address", ""));
                    extraJson.put("country", extras.getString("country", ""));
                    extraJson.put("province", extras.getString("province", ""));
                    extraJson.put("district", extras.getString("district", ""));
                    extraJson.put("city", extras.getString("city", ""));
                    extraJson.put("detail", extras.getString("detail", ""));
                    extraJson.put("adcode", extras.getString("adcode", ""));
                    extraJson.put("detail_type_name", extras.getString("detail_type_name", ""));
                    extraJson.put("citycode", extras.getString("citycode", ""));
                    extraJson.put("provinceCode", extras.getString("provinceCode", ""));

                    extraJson.put("indoors", extras.getString("indoors", ""));
                    extraJson.put("cityid_dp", extras.getLong("cityid_dp", -1));
                    extraJson.put("cityid_mt", extras.getLong("cityid_mt", -1));
                    extraJson.put("indoortype", extras.getInt("indoortype", -1));

                    extraJson.put("gpslat", extras.getDouble("gpslat", 0.0));
                    extraJson.put("gpslng", extras.getDouble("gpslng", 0.0));

                    extraJson.put("fromWhere", extras.getString("fromWhere", ""));
                    extraJson.put("loctype", extras.getInt("loctype", -1));
                    extraJson.put("reqtype", extras.getInt("reqtype", 0));
                    extraJson.put("step", extras.getInt("step", 0));
                    extraJson.put("type", extras.getInt("type", 0));
                    extraJson.put("from", extras.getString("from", ""));
                    extraJson.put("id", extras.getString("id", ""));

                    extraJson.put("idtype", extras.getString("idtype", ""));
                    extraJson.put("name", extras.getString("name", ""));
                    extraJson.put("weight", extras.getDouble("weight", 0d));
                    extraJson.put("typeCode", extras.getString("typeCode", ""));
                    extraJson.put("floor", extras.getInt("floor", -1000));
                    extraJson.put("mainId", extras.getString("mainId", ""));
                    extraJson.put("pId", extras.getString("pId", ""));
                    extraJson.put("location", extras.getString("location", ""));
                    extraJson.put("distance", extras.getDouble("distance", -1));
                    extraJson.put("mtid", extras.getString("mtid", ""));
                    extraJson.put("dpid", extras.getString("dpid", ""));
                    extraJson.put("pName", extras.getString("pName", ""));
                    extraJson.put("pType", extras.getString("pType", ""));
                    extraJson.put("pMtId", extras.getString("pMtId", ""));
                    extraJson.put("buildingMtId", extras.getString("buildingMtId", ""));

                    extraJson.put("bid", extras.getString("bid", ""));
                    extraJson.put("mainName", extras.getString("mainName", ""));
                    extraJson.put("mainKind", extras.getString("mainKind", ""));
                    extraJson.put("p_new_type_name", extras.getString("p_new_type_name", ""));
                    extraJson.put("poiSource", extras.getInt("poiSource", 0));

                    // towncode and township come from the stored MTAddress, not from Bundle keys,
                    // and are left out when no address is stored; locationFromJson then reads them
                    // as empty strings.
                    MTAddress mtAddress = extras.getParcelable("mtaddress");
                    if (mtAddress != null) {
                        extraJson.put("towncode", mtAddress.getTownCode());
                        extraJson.put("township", mtAddress.getTownShip());
                    }
                    extraJson.put("dpName", extras.getString("dpName", ""));
                    extraJson.put("openCityStr", extras.getString("openCityStr", ""));
                    extraJson.put("reqId", extras.getString("reqId", ""));
                }

                jsonObject.put("extra", extraJson);
            }
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    /**
     * Writes the non-null wifi entries as a JSON array with the keys wifiFromJson expects. A null
     * contentInfo or null wifi list throws inside the try and is caught, giving []. An exception
     * partway through the loop keeps the entries already added.
     */
    public static String wifiToJson(GearsInfo contentInfo) {
        if (!PatchProxy.isSupport(new Object[]{contentInfo}, null, changeQuickRedirect, true, "8cce8cb2f53cc681202f0b974cd90bef", 4611686018427387904L)) {
            JSONArray wifiArray = new JSONArray();
            try {

                for (GearsInfo.WifiInfo wifi : contentInfo.getWifiInfos()) {
                    if (wifi == null) {
                        continue;
                    }

                    JSONObject json = new JSONObject();
                    json.put("SSID", wifi.ssid);
                    json.put("BSSID", wifi.bssid);
                    json.put("frequency", wifi.frequency);
                    json.put("level", wifi.level);
                    wifiArray.put(json);
                }
            } catch (Exception e) {
                LogUtils.log("wifiObjectToJson exception: " + e.getMessage());
            }

            return wifiArray.toString();
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{contentInfo}, null, changeQuickRedirect, true, "8cce8cb2f53cc681202f0b974cd90bef");
        }
    }

    /**
     * Same pattern as wifiToJson, for cell entries with the fifteen keys cellFromJson requires;
     * null entries are skipped and each written entry is logged.
     */
    public static String cellToJson(GearsInfo contentInfo) {
        if (!PatchProxy.isSupport(new Object[]{contentInfo}, null, changeQuickRedirect, true, "65c282c484da8f32e154ca66ec54e39a", 4611686018427387904L)) {
            JSONArray cellArray = new JSONArray();
            try {

                for (MTCellInfo cellInfo : contentInfo.getCellInfos()) {
                    if (cellInfo == null) continue;
                    JSONObject json = new JSONObject();
                    json.put("mnc", cellInfo.mnc);
                    json.put("lac", cellInfo.lac);
                    json.put("cid", cellInfo.cid);
                    json.put("sid", cellInfo.sid);
                    json.put("nid", cellInfo.nid);
                    json.put("bid", cellInfo.bid);
                    json.put("cdmalon", cellInfo.cdmalon);
                    json.put("cdmalat", cellInfo.cdmalat);
                    json.put("rss", cellInfo.rss);
                    json.put("mcc", cellInfo.mcc);
                    json.put("pci", cellInfo.pci);
                    json.put("tac", cellInfo.tac);
                    json.put("ci", cellInfo.ci);
                    json.put("nci", cellInfo.nci);
                    json.put("radio_type", cellInfo.radio_type);
                    LogUtils.log("cell db info" + json.toString());
                    cellArray.put(json);
                }
            } catch (Exception e) {
                LogUtils.log("cellObjectToJson exception: " + e.getMessage());
            }

            return cellArray.toString();
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{contentInfo}, null, changeQuickRedirect, true, "65c282c484da8f32e154ca66ec54e39a");
        }
    }

    /**
     * Reports whether an entry stamped at time, in epoch milliseconds, is older than the
     * configured limit. cache_overdue_time is kept in minutes with a default of 24 * 60 = 1440,
     * which becomes 1440 * 60 * 1000 = 86,400,000 ms, one day. A stored 0 turns expiry off.
     */
    public static boolean isOverCache(long time) {
        long overdueTime = LocatePreferences.getPreferences().getLong("cache_overdue_time", 24 * 60L) * 60 * 1000;
        if (overdueTime == 0) {
            return false;
        }
        // The comparison is strictly greater: under the default an entry exactly 86,400,000 ms old
        // is still fresh, while one a millisecond older is expired. A time in the future gives a
        // negative age and never counts as over.
        boolean ret = System.currentTimeMillis() - time > overdueTime;
        // currentTimeMillis is read again for the log, so the logged age can differ slightly from
        // the one compared.
        LogUtils.log("isOverCache:" + (System.currentTimeMillis() - time) + "," + overdueTime + ", time:" + time);
        return ret;
    }
}
