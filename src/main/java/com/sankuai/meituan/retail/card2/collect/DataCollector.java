/*
 * Collects card data in one static map shared by the whole process and uploads it per order. The
 * put methods write at three depths: top level by key; second level, creating or reusing a map
 * under key; and third level, only inside maps that already exist. reportOrderPoi wraps the whole
 * map and the poi id under the order view id, serializes it to a JSON string and sends it through
 * ReportCollector. A reply that carries isGray updates the CollectorGrayManager singleton.
 * Second-level entries must be written before any third-level writes that depend on them.
 */
package com.sankuai.meituan.retail.card2.collect;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡片数据采集
 */
public final class DataCollector {
    /**
     * Passed to every PatchProxy check below; when a check reports support, the call is dispatched
     * through PatchProxy and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared store written by every put method. Nothing in this class clears or replaces it, so
     * keys from earlier calls stay in place and are sent again by later reports.
     */
    public static Map<String, Object> dataMap = new HashMap<>();

    static {
        Paladin.record(5513732827846404041L);
    }

    public static void putBoolean(String key, boolean value) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch; if a patch handles the
        // call, the map is left untouched.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "71c1b8df7747390456e1f3f9599cebb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "71c1b8df7747390456e1f3f9599cebb3");
            return;
        }
        // A later put with the same key replaces the earlier value of any type, including a nested
        // map built by the putNested methods.
        try {
            dataMap.put(key, value);
        } catch (Exception e) {
            // Exceptions from the put are logged under CollectorErr1 and swallowed, so the caller
            // never sees a collection error.
            AppLogger.logError("CollectorErr1", e.getMessage());
        }
    }

    /**
     * Same as putBoolean but stores a String; a null value becomes a null entry, since HashMap
     * accepts nulls.
     */
    public static void putString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "cb1438ec06b3d59a00d426f998bf0fab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "cb1438ec06b3d59a00d426f998bf0fab");
            return;
        }
        try {
            dataMap.put(key, value);
        } catch (Exception e) {
            AppLogger.logError("CollectorErr1", e.getMessage());
        }
    }

    /**
     * Stores the reference itself, so later changes to the object are seen by the next
     * serialization.
     */
    public static void putObject(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "b2abd27dfcde0211abee1395cd7f84c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "b2abd27dfcde0211abee1395cd7f84c0");
            return;
        }
        try {
            dataMap.put(key, value);
        } catch (Exception e) {
            AppLogger.logError("CollectorErr1", e.getMessage());
        }
    }

    /**
     * Writes value under key then deepKey. If key already holds a map, deepKey is added to it; if
     * key is absent or holds a non-map value, that value is replaced by a new map holding only
     * deepKey. Example: after putBoolean("a", true), putNestedBoolean("a", "b", false) turns "a"
     * into {b=false}.
     */
    public static void putNestedBoolean(String key, String deepKey, boolean value) {
        if (PatchProxy.isSupport(new Object[]{key, deepKey, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4990f8343b8bd4d55290b2259f8fdf0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, deepKey, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4990f8343b8bd4d55290b2259f8fdf0e");
            return;
        }
        try {
            Object inner = dataMap.get(key);
            // The raw Map cast lets an inner map created by one putNested variant accept values of
            // another type, so one inner map can mix booleans, strings and objects.
            if (inner instanceof Map) {
                ((Map) inner).put(deepKey, value);
            } else {
                inner = new HashMap<String, Boolean>();
                ((Map<String, Boolean>) inner).put(deepKey, value);
                // The fresh inner map must be stored back into dataMap, or the write would be
                // lost.
                dataMap.put(key, inner);
            }
        } catch (Exception e) {
            // Second-level failures are logged under CollectorErr2.
            AppLogger.logError("CollectorErr2", e.getMessage());
        }
    }

    /**
     * String counterpart of putNestedBoolean, with the same rule of reusing or replacing the inner
     * map.
     */
    public static void putNestedString(String key, String deepKey, String value) {
        if (PatchProxy.isSupport(new Object[]{key, deepKey, value}, null, changeQuickRedirect, true, "a2e6df05fb91c16e43249ad967a6072a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, deepKey, value}, null, changeQuickRedirect, true, "a2e6df05fb91c16e43249ad967a6072a");
            return;
        }
        {
            try {
                Object inner = dataMap.get(key);
                if (inner instanceof Map) {
                    ((Map) inner).put(deepKey, value);
                } else {
                    inner = new HashMap<String, String>();
                    ((Map<String, String>) inner).put(deepKey, value);
                    dataMap.put(key, inner);
                }
            } catch (Exception e) {
                AppLogger.logError("CollectorErr2", e.getMessage());
            }
        }
    }

    /**
     * Object counterpart; a map passed as value here becomes a third-level container that the
     * putDeep methods can later write into.
     */
    public static void putNestedObject(String key, String deepKey, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, deepKey, value}, null, changeQuickRedirect, true, "1216308e9ea4acf15c147bb3d480e656", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, deepKey, value}, null, changeQuickRedirect, true, "1216308e9ea4acf15c147bb3d480e656");
            return;
        }
        {
            try {
                Object inner = dataMap.get(key);
                if (inner instanceof Map) {
                    ((Map) inner).put(deepKey, value);
                } else {
                    inner = new HashMap<String, Object>();
                    ((Map<String, Object>) inner).put(deepKey, value);
                    dataMap.put(key, inner);
                }
            } catch (Exception e) {
                AppLogger.logError("CollectorErr2", e.getMessage());
            }
        }
    }

    /**
     * Writes under key, then edKey, then deepEdKey, but only when both outer levels already exist
     * as maps. It never creates them, so a missing or non-map level makes the call do nothing,
     * with no log. For example, putNestedObject("a", "b", new HashMap()) must come first.
     */
    public static void putDeepBoolean(String key, String edKey, String deepEdKey, boolean value) {
        if (PatchProxy.isSupport(new Object[]{key, edKey, deepEdKey, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "68d5cc9ae23170747894a1d7f4755df0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, edKey, deepEdKey, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "68d5cc9ae23170747894a1d7f4755df0");
            return;
        }
        try {
            Object inner = dataMap.get(key);
            if (inner instanceof Map) {
                Object deepInner = ((Map) inner).get(edKey);
                if (deepInner instanceof Map) {
                    ((Map) deepInner).put(deepEdKey, value);
                }
            }
        } catch (Exception e) {
            // Third-level failures are logged under CollectorErr3.
            AppLogger.logError("CollectorErr3", e.getMessage());
        }
    }

    /**
     * String counterpart of putDeepBoolean; it likewise requires both outer maps to exist already.
     */
    public static void putDeepString(String key, String edKey, String deepEdKey, String value) {
        if (PatchProxy.isSupport(new Object[]{key, edKey, deepEdKey, value}, null, changeQuickRedirect, true, "a6f7ee106efc679f34a635b171ee679f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, edKey, deepEdKey, value}, null, changeQuickRedirect, true, "a6f7ee106efc679f34a635b171ee679f");
            return;
        }
        try {
            Object inner = dataMap.get(key);
            if (inner instanceof Map) {
                Object deepInner = ((Map) inner).get(edKey);
                if (deepInner instanceof Map) {
                    ((Map) deepInner).put(deepEdKey, value);
                }
            }
        } catch (Exception e) {
            AppLogger.logError("CollectorErr3", e.getMessage());
        }
    }

    /**
     * 上报接口,上报至服务端
     */
    public static void reportOrderPoi(@NonNull String orderViewId, long poiId) {
        // poiId is boxed as a Long for the patch dispatch.
        if (PatchProxy.isSupport(new Object[]{orderViewId, new Long(poiId)}, null, changeQuickRedirect, true, "9925d8f38996a38929bc2c6755cdafe9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderViewId, new Long(poiId)}, null, changeQuickRedirect, true, "9925d8f38996a38929bc2c6755cdafe9");
            return;
        }
        try {
            // Builds {orderViewId: {orderLogisticsBlockBO: dataMap, wmPoiId: poiId}}. For example,
            // order "123" and poi 7 give one root entry "123" that holds the whole collected map
            // and 7.
            Map<Object, Object> field = new HashMap<>();
            field.put("orderLogisticsBlockBO", dataMap);
            field.put("wmPoiId", poiId);
            Map<Object, Object> orderData = new HashMap<>();
            orderData.put(orderViewId, field); // 根节点是orderViewId

            ReportCollector.ReportRequest reportRequest = new ReportCollector.ReportRequest();
            reportRequest.orderViewId = orderViewId;
            // Serializing here fixes the map's contents at this point, so puts made after this
            // call only appear in a later report.
            reportRequest.dataJson = JsonUtils2.toJson10(orderData);

            AppLogger.logDebug("jsonData", reportRequest.dataJson);
            // A new ReportCollector is made for each report; exceptions thrown while building or
            // starting the request fall into the catch below and are logged under CollectorErr.
            ReportCollector collector = new ReportCollector();
            collector.execute(reportRequest, new BasePresenter3.PresenterCallback<ReportCollector.ReportResponse>() {

                @Override
                public void onResult(@NonNull ReportCollector.ReportResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "cf5c9d9c41013bc499b70fe905c00158", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "cf5c9d9c41013bc499b70fe905c00158");
                        return;
                    }
                    handleResult(response);
                }

                // Nothing is done on completion; only the result carries the gray flag.
                @Override
                public void onComplete() {

                }

                private void handleResult(@NonNull ReportCollector.ReportResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "cf5c9d9c41013bc499b70fe905c00158", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "cf5c9d9c41013bc499b70fe905c00158");
                        return;
                    }
                    // Only a reply whose data object has an isGray key changes the flag.
                    // optBoolean yields false when the value is neither a boolean nor a
                    // "true"/"false" string.
                    if (response.data != null && response.data.has("isGray")) {
                        CollectorGrayManager.getInstance().setGray(response.data.optBoolean("isGray"));
                    }
                }

            });

        } catch (Exception e) {
            AppLogger.logError("CollectorErr", e.getMessage());
        }
    }
}
