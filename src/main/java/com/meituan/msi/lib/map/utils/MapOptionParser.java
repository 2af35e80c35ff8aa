/*
 * Reads map-view settings from a Gson JsonObject, one static method per setting. Most getters fall
 * back to a fixed default when the options are null, the key is absent or its value can't be read,
 * and print the stack trace of any caught failure. Most settings sit at the top level, but the
 * business name, reuse, overseas, switching, scene token, location module and location strategy
 * values are read from a nested "_mt" object. Coordinates go through parseLatLng, which applies
 * isValidLatLng, and parseBounds uses parseLatLng for both corners. Every method first lets
 * PatchProxy take over the call; the class keeps no other state.
 */
package com.meituan.msi.lib.map.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.EngineMode;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Map 支持多种设置选项，在这里处理参数的解析工作
 */
public final class MapOptionParser {

    /**
     * Static hook that every method here passes to PatchProxy.isSupport; when that check succeeds,
     * PatchProxy.accessDispatch supplies the return value and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8072208325663555588L);
    }

    /**
     * getMapKey returns this whenever it finds no readable "mapKey" value, including when the
     * options are null.
     */
    public static final String defaultMapKey = "YOUR_MAP_KEY";

    /**
     * Accepts latitude in [-90, 90] and longitude in [-180, 180], with the bounds included, and
     * rejects NaN and infinities; for example (90, -180) passes while (90.5, 0) fails.
     */
    public static boolean isValidLatLng(double latitude, double longitude) {
        Object[] objArr = {new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ba7e78769cf384ecfac5dd6c526dd2e2",4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ba7e78769cf384ecfac5dd6c526dd2e2");
        }
        // NaN has to be tested first because Math.abs(NaN) > 90 is false, so the range test alone
        // would let it through; an infinite latitude needs no separate test, since its absolute
        // value is above 90.
        if (Double.isNaN(latitude)) {
            return false;
        }
        if (Math.abs(latitude) > 90.0D) {
            return false;
        }
        if (Double.isNaN(longitude)) {
            return false;
        }
        if (Double.isInfinite(longitude)) {
            return false;
        }
        return Math.abs(longitude) <= 180.0D;
    }

    @SuppressWarnings("SameParameterValue")
    private static <K, V> Map<K, V> parseJsonMap(String json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d9dbfb2ed481d6096418ce6c7e1ec625",4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d9dbfb2ed481d6096418ce6c7e1ec625");
        }
        // The type token is the raw HashMap class, so K and V are not enforced at runtime: Gson
        // fills the map with its default types, such as Double for every JSON number, and the cast
        // to Map<K, V> is unchecked.
        return new Gson().fromJson(json, new HashMap<K, V>().getClass());
    }

    /**
     * Builds bounds only when "southwest" and "northeast" are both present and each is a JSON
     * object that parseLatLng accepts; any other case gives null. bound itself must be non-null,
     * because has() is called on it with no try around it.
     */
    public static LatLngBounds parseBounds(JsonObject bound) {
        Object[] objArr = {bound};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3c48be412cd087b4c50e25d616e32342",4611686018427387904L)) {
            return (LatLngBounds) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3c48be412cd087b4c50e25d616e32342");
        }
        if (bound.has("southwest") && bound.has("northeast")) {
            // Each corner's shape is checked before getAsJsonObject, which would otherwise throw,
            // since this method catches nothing; southwest is fully validated before northeast is
            // examined.
            if (!bound.get("southwest").isJsonObject()) {
                return null;
            }
            LatLng southwest = parseLatLng(bound.get("southwest").getAsJsonObject());
            if (southwest == null) {
                return null;
            }
            if (!bound.get("northeast").isJsonObject()) {
                return null;
            }
            LatLng northeast = parseLatLng(bound.get("northeast").getAsJsonObject());
            if (northeast == null) {
                return null;
            }
            return new LatLngBounds(southwest, northeast);
        }
        return null;
    }

    /**
     * Returns a LatLng only for an object that holds both keys with values in isValidLatLng's
     * ranges, e.g. {"latitude": 31.2, "longitude": 121.5}. A missing key, an out-of-range value
     * such as latitude 95, or a value getAsDouble rejects (JSON null, an object, a non-numeric
     * string) gives null.
     */
    public static LatLng parseLatLng(JsonObject latLng) {
        Object[] objArr = {latLng};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d0a5fc3facc261a7c29263b33bd8ec1f",4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d0a5fc3facc261a7c29263b33bd8ec1f");
        }
        // The whole body is inside the try, so a null latLng raises a NullPointerException that is
        // caught here; it also ends in null, with a printed stack trace.
        try {
            if (latLng.has("latitude") && latLng.has("longitude")) {
                // A numeric string such as "31.2" is also accepted, because getAsDouble parses
                // string primitives.
                double latitude = latLng.get("latitude").getAsDouble();
                double longitude = latLng.get("longitude").getAsDouble();
                if (!isValidLatLng(latitude, longitude))
                    return null;
                return new LatLng(latitude, longitude);
            } else return null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取mapkey
     * @param options
     * @return
     */
    public static String getMapKey(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bd6c1cdd435a94f761da8df197d4d70a",4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bd6c1cdd435a94f761da8df197d4d70a");
        }
        // The null check is needed because has() below would throw. The catch then covers values
        // getAsString rejects, such as JSON null or a nested object, and those fall back to
        // defaultMapKey.
        if (options == null) {
            return defaultMapKey;
        }

        try {
            if (options.has("mapKey")) {
                // A JSON number is accepted and returned as a string, e.g. 123 becomes "123".
                return options.get("mapKey").getAsString();
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return defaultMapKey;
    }

    /**
     * 获取biz
     * @param options
     * @return
     */
    public static String getBiz(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a17adb9c81252d9777666c7645a3425e",4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a17adb9c81252d9777666c7645a3425e");
        }
        // Same fallback rules as getMapKey, but the default is the empty string.
        if (options == null) {
            return "";
        }

        try {
            if (options.has("biz")) {
                return options.get("biz").getAsString();
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取中心点纬度
     * @param options
     * @return
     */
    public static double getCenterLatitude(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "953eed29d04219d554091a81471cb4ca",4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "953eed29d04219d554091a81471cb4ca");
        }
        // There is no null check, so a null options throws inside the try and is caught, which
        // also yields 0.0. Since 0.0 is a valid latitude, callers can't tell a missing value from
        // the equator, and the value read is not range-checked.
        double centerLatitude = 0.0D;

        try {
            if (options.has("centerLatitude")) {
                centerLatitude = options.get("centerLatitude").getAsDouble();
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return centerLatitude;
    }

    /**
     * 获取中心点经度
     * @param options
     * @return
     */
    public static double getCenterLongitude(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "86e588e3f7b6a7c9b7f135aac7abf8a0",4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "86e588e3f7b6a7c9b7f135aac7abf8a0");
        }
        // Mirrors getCenterLatitude, including the caught failure on null options and the 0.0
        // fallback, which is also a valid longitude.
        double centerLongitude = 0.0D;

        try {
            if (options.has("centerLongitude")) {
                centerLongitude = options.get("centerLongitude").getAsDouble();
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return centerLongitude;
    }

    /**
     * 获取 businessName
     *
     * @param options
     * @return
     */
    public static String getBusinessName(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "927722af015f93825f35ac7323bfb9d5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "927722af015f93825f35ac7323bfb9d5");
        }
        String businessName = "";

        if (options == null) {
            return businessName;
        }

        try {
            // If "_mt" is not an object, getAsJsonObject throws IllegalStateException, which is
            // caught and leaves the empty default.
            if (options.has("_mt")) {
                JsonObject mtObject = options.get("_mt").getAsJsonObject();
                if (mtObject.has("businessName")) {
                    businessName = mtObject.get("businessName").getAsString();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return businessName;
    }

    /**
     * 获取map engineMode
     * 默认为DEFAULT单例模式
     * config 中 engineMode = stack 时支持复用模式
     * @param options mapView options
     * @return engineMode
     */
    public static EngineMode getEngineMode(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "12ef0299f752fe24a9ee7858ea2ef4f2",4611686018427387904L)) {
            return (EngineMode) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "12ef0299f752fe24a9ee7858ea2ef4f2");
        }
        EngineMode engineMode = EngineMode.DEFAULT;

        if (options == null || !options.has("engineMode")) {
            return engineMode;
        }

        try {
            // Only the string "stack", in any letter case, selects REUSE: "Stack" gives REUSE and
            // "single" gives DEFAULT. If getAsString throws, the assignment never happens and
            // DEFAULT is returned.
            engineMode = "stack".equalsIgnoreCase(options.get("engineMode").getAsString()) ? EngineMode.REUSE :
                    EngineMode.DEFAULT;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return engineMode;
    }

    /**
     * 是否使用海外地图
     * @param options mapView options
     * @return useOverseasMap
     */
    public static boolean isUseOverseasMap(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "202defdda21fba539d5e4101ae821628",4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "202defdda21fba539d5e4101ae821628");
        }

        boolean isOverseas = false;
        if (options == null || !options.has("_mt")) {
            return isOverseas;
        }

        try {
            JsonObject mtObject = options.get("_mt").getAsJsonObject();
            if (mtObject.has("useOverseasMap")) {
                // getAsBoolean accepts a JSON boolean or a string that Boolean.parseBoolean reads
                // as true, so "true" gives true while 1 or "yes" give false; values that can't be
                // read keep false.
                isOverseas = mtObject.get("useOverseasMap").getAsBoolean();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return isOverseas;
    }

    /**
     * reuseOptions
     * @param options mapView options
     * @return reuseOptions
     */
    public static MapViewOptions.ReuseOptions getReuseOptions(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "916311e8e855a3a02b6be9c6d8c9463a",4611686018427387904L)) {
            return (MapViewOptions.ReuseOptions) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "916311e8e855a3a02b6be9c6d8c9463a");
        }
        // Returns null rather than a default object when options or "_mt" is missing, when "_mt"
        // lacks "needKeepView", or on any read failure; unlike the other getters, this catch
        // prints nothing.
        try{
            if (options == null || !options.has("_mt")) {
                return null;
            }

            JsonObject mtObject = options.get("_mt").getAsJsonObject();
            if (mtObject.has("needKeepView")) {
                boolean needKeepView = mtObject.get("needKeepView").getAsBoolean();
                // A present "needKeepView" always produces a ReuseOptions, even when its value is
                // false, so a non-null result only means the key was set.
                MapViewOptions.ReuseOptions reuseOptions = new MapViewOptions.ReuseOptions();
                reuseOptions.setNeedKeepView(needKeepView);
                return reuseOptions;
            }
        }catch(RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * 是否引用腾讯地图sdk
     * 默认值为false，引用美团地图
     * @param options mapView options
     * @return true 引用腾讯
     */
    public static boolean isSwitchTencent(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "dd010002391384d05e3ecb39f6cd303e",4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "dd010002391384d05e3ecb39f6cd303e");
        }

        // Defaults to false. Reads "switchTencent" from "_mt" with the same getAsBoolean rules as
        // isUseOverseasMap, and keeps false when the read fails.
        boolean needSwitch = false;
        if (options == null || !options.has("_mt")) {
            return needSwitch;
        }

        try {
            JsonObject mtObject = options.get("_mt").getAsJsonObject();
            if (mtObject.has("switchTencent")) {
                needSwitch = mtObject.get("switchTencent").getAsBoolean();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return needSwitch;
    }

    /**
     * reuseEngineTag tag
     * @param options mapView options
     * @return reuseEngineTag
     */
    public static String getReuseEngineTag(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9a12e6f418026e9bc979135094abb682",4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9a12e6f418026e9bc979135094abb682");
        }

        // Empty string when options, "_mt" or the tag is missing, or when "_mt" or the tag can't
        // be read.
        String reuseEngineTag = "";
        if (options == null || !options.has("_mt")) {
            return reuseEngineTag;
        }

        try {
            JsonObject mtObject = options.get("_mt").getAsJsonObject();
            if (mtObject.has("reuseEngineTag")) {
                reuseEngineTag = mtObject.get("reuseEngineTag").getAsString();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return reuseEngineTag;
    }

    /**
     * 获取 sceneToken
     * @param options
     * @return
     */
    public static String getSceneToken(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b4fc47f13c2d50af02cdd78a239f0cc4",4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b4fc47f13c2d50af02cdd78a239f0cc4");
        }
        String sceneToken = "";
        // Same lookup as the other "_mt" strings, written as a guard around the try instead of an
        // early return; the result and the fallbacks are the same.
        if (options != null && options.has("_mt")) {
            try {
                JsonObject mtObject = options.get("_mt").getAsJsonObject();
                if (mtObject.has("sceneToken")) {
                    sceneToken = mtObject.get("sceneToken").getAsString();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        return sceneToken;
    }

    /**
     * 获取 vendor
     *
     * @param options
     * @return
     */
    public static String getVendor(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5d342064cfb3836405bd479952073933", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5d342064cfb3836405bd479952073933");
        }
        // Read from the top level, not from "_mt"; a missing key, or a value getAsString rejects,
        // leaves the default set here.
        String vendor = "meituan";
        if (options != null && options.has("vendor")) {
            try {
                vendor = options.get("vendor").getAsString();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return vendor;
    }

    /**
     * 获取 zoomMode
     *
     * @param options
     * @return
     */
    public static String getZoomMode(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "46b8be760e0a60cec37784015622f41b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "46b8be760e0a60cec37784015622f41b");
        }
        // Same top-level lookup and fallback as getVendor, with its own default string.
        String zoomMode = "tencent";
        if (options != null && options.has("zoomMode")) {
            try {
                zoomMode = options.get("zoomMode").getAsString();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return zoomMode;
    }

    /**
     * 获取 coordinateType
     *
     * @param options
     * @return coordinateType，默认 0
     */
    public static int getCoordinateType(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d3056a3bce199c0174c94750341802ca", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d3056a3bce199c0174c94750341802ca");
        }
        int coordinateType = 0;
        // Unlike the other getters, there is no try here. A value getAsInt can't read, such as
        // JSON null or "abc", throws to the caller instead of returning 0; null options or a
        // missing key still give 0.
        if (options != null && options.has("coordinateType")) {
            coordinateType = options.get("coordinateType").getAsInt();
        }
        return coordinateType;
    }

    /**
     * 获取 locModuleId
     *
     * @param options
     * @return
     */
    public static String getLocModuleId(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f7feac6251d6effc248a73490fca8d1d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f7feac6251d6effc248a73490fca8d1d");
        }
        // Empty string unless "_mt" is an object holding a readable "locModuleId".
        String locationModuleId = "";
        if (options == null || !options.has("_mt")) {
            return locationModuleId;
        }

        try {
            JsonObject mtObject = options.get("_mt").getAsJsonObject();
            if (mtObject.has("locModuleId")) {
                locationModuleId = mtObject.get("locModuleId").getAsString();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return locationModuleId;
    }

    /**
     * 获取定位策略，默认 -1
     * @param options mapView options
     * @return LocationStrategy
     */
    public static int getLocationStrategy(JsonObject options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect = MapOptionParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a9fec00374739d98621c5b39d410c036", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a9fec00374739d98621c5b39d410c036");
        }

        // -1 is returned whenever options, "_mt" or "locationStrategy" is missing, or when the
        // value can't be read as an int, e.g. "fast"; a numeric string such as "3" parses to 3.
        int locationStrategy = -1;
        if (options == null || !options.has("_mt")) {
            return locationStrategy;
        }

        try {
            JsonObject mtObject = options.get("_mt").getAsJsonObject();
            if (mtObject.has("locationStrategy")) {
                locationStrategy = mtObject.get("locationStrategy").getAsInt();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return locationStrategy;
    }
}
