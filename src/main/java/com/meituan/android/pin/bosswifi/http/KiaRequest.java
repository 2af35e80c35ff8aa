/*
 * Builds request bodies as insertion-ordered maps with string keys. getDefault nests a fresh set
 * of device, user and app fields under the key custom, and the overridden put returns the request
 * itself so that fields can be chained.
 */
package com.meituan.android.pin.bosswifi.http;

import android.support.annotation.NonNull;

import com.meituan.android.pin.bosswifi.utils.AppUtils2;
import com.meituan.android.pin.bosswifi.utils.CityUtils;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.android.pin.bosswifi.utils.UserUtils;
import com.meituan.android.pin.bosswifi.utils.UuidUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KiaRequest extends LinkedHashMap<String, Object> {

    public KiaRequest() {
        super();
    }

    public KiaRequest(Map<String, Object> content) {
        super(content);
    }

    @NonNull
    public static KiaRequest get() {
        return new KiaRequest();
    }

    @NonNull
    public static KiaRequest getDefault() {
        // The map holds a single key, so the HashMap's ordering has no effect here; later put
        // calls append after custom.
        Map<String, Object> map = new HashMap<>();
        map.put("custom", getBaseParams());
        return new KiaRequest(map);
    }

    @NonNull
    @Override
    public KiaRequest put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    public static Map<String, Object> getBaseParams() {
        // Values are read again on every call, so a changed user or city shows up in the next
        // request; because this is a HashMap, the iteration order of these keys is unspecified.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", UuidUtils.getUuid());

        params.put("userId", UserUtils.getUserId());
        params.put("cityId" , CityUtils.getCityId());

        params.put("pkgVersion", AppUtils2.getVersionName());
        params.put("pkgName", AppUtils2.getPackageName2());
        params.put("sdkVersion", AppUtils2.getSdkVersion());
        params.put("sdkFlavor", AppUtils2.getProjectCode());
        params.put("manufacturer", RomUtils.getManufacturer());
        params.put("androidSdkInt", RomUtils.getSdkInt());
        return params;
    }

}
