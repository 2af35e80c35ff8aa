package com.meituan.android.common.locate.repo.response;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.AOI;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.model.POI;
import com.meituan.android.common.locate.util.LocationUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the extras of a locate response into a location: every plain value goes into the extras
 * bundle under its key; the address fields make the MTAddress ("mtaddress"), "openCityStr" the
 * open city, "pois"/"aois" the POI and AOI lists; the raw JSON is kept as the extra info.
 */
public class ResponseExtrasParser {

    private static final Gson GSON = new Gson();

    public static void parseExtraInfo(MtLocation location, JSONObject extras) {
        if (location == null || extras == null) {
            return;
        }
        Bundle bundle = location.getExtras() != null ? location.getExtras() : new Bundle();
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = extras.opt(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
        }
        if (extras.has("country") || extras.has("city") || extras.has("detail")) {
            MTAddress address = new MTAddress(extras.optString("country", ""), extras.optString("province", ""),
                    extras.optString("city", ""), extras.optString("district", ""), extras.optString("detail", ""),
                    extras.optString("adcode", ""), extras.optString("towncode", ""), extras.optString("township", ""),
                    extras.optString("detail_type_name", ""));
            address.setProvinceCode(extras.optString("provinceCode", ""));
            address.setCityCode(extras.optString("citycode", ""));
            bundle.putParcelable("mtaddress", address);
            location.setMtAddress(address);
        }
        String openCityStr = extras.optString("openCityStr", "");
        if (openCityStr.length() > 0) {
            LocationUtils.parseOpenCity(openCityStr, bundle);
        }
        if (extras.has("pois")) {
            ArrayList<POI> pois = GSON.fromJson(extras.optJSONArray("pois").toString(), new TypeToken<ArrayList<POI>>() {
            }.getType());
            location.setPoiList(pois);
            bundle.putParcelableArrayList("pois", pois);
        }
        if (extras.has("aois")) {
            ArrayList<AOI> aois = GSON.fromJson(extras.optJSONArray("aois").toString(), new TypeToken<ArrayList<AOI>>() {
            }.getType());
            location.setAoiList(aois);
        }
        location.setExtras(bundle);
        location.setExtraInfo(extras.toString());
    }
}
