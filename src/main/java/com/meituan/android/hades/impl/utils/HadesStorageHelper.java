/*
 * Stores per-process, per-interface traffic snapshots, per-package bucket data and battery and CPU
 * diagnostic values in named CIPStorageCenter stores. Traffic and bucket entries go to the
 * "hades_traffic" store, opened with the app context from DeviceProcessUtils. Healthy data, CPU
 * periods and screen-off values go to "hades_battery", opened with the Context the caller passes.
 * Each key joins a constant prefix and the call arguments with underscores, so a save, load and
 * remove reach the same entry only when given the same arguments. Objects pass through the nested
 * TypeTokenAdapter as JSON, and most public methods first let a PatchProxy patch take over the
 * call.
 */
package com.meituan.android.hades.impl.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.hades.monitor.traffic.bean.HadesBucketBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesPikeTrafficBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesPikeTrafficTypeBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesTrafficTotalBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * All members are static, so a caller never needs an instance and every call reopens its store by
 * name rather than holding one.
 */
public final class HadesStorageHelper {
    /**
     * Read by every PatchProxy.isSupport check below; each method copies it into a local once, so
     * the check and the dispatch use the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Lib_StorageHelper";
    // 耗电诊断相关
    public static final String HEALTHY_DATA_KEY = "key_healthy_data";
    public static final String LOGIC_CPU_PERIOD_KEY = "key_logic_cpu_period";
    /**
     * Differs from the next key only by the trailing s. saveHpcScreenOffTimes and
     * loadHpcScreenOffTimes use this key, while setScreenOffTime and getScreenOffTime use the next
     * one, so swapping them would mix the two stored longs.
     */
    public static final String HPC_SCREEN_OFF_TIMES_KEY = "key_hpc_screen_off_times";
    public static final String HPC_SCREEN_OFF_TIME_KEY = "key_hpc_screen_off_time";
    // 流量控制相关
    public static final String APP_BUCKET_LEVEL_KEY = "key_app_bucket_level";
    public static final String APP_BUCKET_LEVEL_DATA_KEY = "key_app_bucket_level_data";
    public static final String APP_BUCKET_LEVEL_DATA_BEAN_KEY = "key_app_bucket_level_data_bean";
    public static final String APP_BUCKET_MAX_LEVEL_KEY = "key_app_bucket_max_level";
    // 流量监控相关
    public static final String TRAFFIC_TOTAL_DATA_KEY = "traffic_total_data";
    /**
     * Prefix shared by two key shapes: the per-interface type entry ending in _pike and the
     * per-type, per-app-state entry. Removing one shape leaves the other in place.
     */
    public static final String PIKE_TRAFFIC_TOTAL_DATA_KEY = "pike_traffic_total_data";

    static {
        Paladin.record(8965474086801337399L);
    }

    @Deprecated
    private static CIPStorageCenter openHadesStorage(Context context) {
        // Opens the store named hades, the same store that removeTrafficTotalFromHades opens
        // inline.
        return CIPStorageCenter.instance(context, "hades", 2);
    }

    private static CIPStorageCenter openBatteryStorage(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a loaded patch claims this method, accessDispatch runs the patch and its result is
        // returned in place of the body below. The other guarded methods follow the same shape.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c1308d0e5456848f515c8d22808c6121",
                             4611686018427387904L)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "c1308d0e5456848f515c8d22808c6121");
        }
        return CIPStorageCenter.instance(context, "hades_battery", 2);
    }

    private static CIPStorageCenter openTrafficStorage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd34fa47ad4b0fd4ab85ebca8581f06c",
                             4611686018427387904L)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "cd34fa47ad4b0fd4ab85ebca8581f06c");
        }
        // Takes the application context from DeviceProcessUtils, which is why the traffic and
        // bucket methods need no Context argument; the store is looked up again on each call.
        return CIPStorageCenter.instance(DeviceProcessUtils.getAppContext(), "hades_traffic", 2);
    }

    public static void saveTrafficTotal(String appProcess, String iface, HadesTrafficTotalBean data) {
        Object[] objArr = {appProcess, iface, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "043f896bcd05e9c20dc6bd53c214c8b5",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "043f896bcd05e9c20dc6bd53c214c8b5");
            return;
        }
        // The key is the prefix, the process and the interface joined by underscores. For example,
        // process "main" and interface "wlan0" give traffic_total_data_main_wlan0. A null argument
        // becomes the text "null" under Java string concatenation.
        openTrafficStorage().setObject(TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface, data,
                new TypeTokenAdapter<>(new TypeToken<HadesTrafficTotalBean>() {
                }));
    }

    public static HadesTrafficTotalBean loadTrafficTotal(String appProcess, String iface) {
        Object[] objArr = {appProcess, iface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6538561785226df9e65baede177a7771",
                             4611686018427387904L)) {
            return (HadesTrafficTotalBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "6538561785226df9e65baede177a7771");
        }
        // Reads the key that saveTrafficTotal builds from the same two arguments. The fallback
        // passed is null, so a pair that was never saved or has been removed comes back as null
        // and callers must check for it.
        return openTrafficStorage().getObject(TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface,
                new TypeTokenAdapter<>(new TypeToken<HadesTrafficTotalBean>() {
                }), (HadesTrafficTotalBean) null);
    }

    public static void savePikeTrafficType(String appProcess, String iface, HadesPikeTrafficTypeBean data) {
        Object[] objArr = {appProcess, iface, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4784023d5b559efd1466185142fc736d",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4784023d5b559efd1466185142fc736d");
            return;
        }
        // The fixed _pike suffix keeps this entry apart from the traffic-total key. With "main"
        // and "wlan0" the key is pike_traffic_total_data_main_wlan0_pike.
        openTrafficStorage().setObject(PIKE_TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface + "_pike", data,
                new TypeTokenAdapter<>(new TypeToken<HadesPikeTrafficTypeBean>() {
                }));
    }

    public static HadesPikeTrafficTypeBean loadPikeTrafficType(String appProcess, String iface) {
        Object[] objArr = {appProcess, iface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a7a2a0f464227ed297c30be3f3058bde",
                             4611686018427387904L)) {
            return (HadesPikeTrafficTypeBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "a7a2a0f464227ed297c30be3f3058bde");
        }
        // Mirrors savePikeTrafficType's key exactly and passes null as the fallback, so a missing
        // entry yields null rather than an empty bean.
        return openTrafficStorage().getObject(PIKE_TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface + "_pike",
                new TypeTokenAdapter<>(new TypeToken<HadesPikeTrafficTypeBean>() {
                }), (HadesPikeTrafficTypeBean) null);
    }

    public static void savePikeTraffic(String appProcess, String iface, String type, String appState,
                                              HadesPikeTrafficBean data) {
        Object[] objArr = {appProcess, iface, type, appState, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6ee9911e25dec7f07a369e245d3db618",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6ee9911e25dec7f07a369e245d3db618");
            return;
        }
        // Adds type and appState to the key, so each combination is a separate entry. For example,
        // "main", "wlan0", "rx" and "fg" give pike_traffic_total_data_main_wlan0_rx_fg.
        openTrafficStorage().setObject(
                PIKE_TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface + "_" + type + "_" + appState, data,
                new TypeTokenAdapter<>(new TypeToken<HadesPikeTrafficBean>() {
                }));
    }

    public static HadesPikeTrafficBean loadPikeTraffic(String appProcess, String iface, String type,
                                                              String appState) {
        Object[] objArr = {appProcess, iface, type, appState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "08cd46e8ba15086078f73f33f4d5e6c4",
                             4611686018427387904L)) {
            return (HadesPikeTrafficBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "08cd46e8ba15086078f73f33f4d5e6c4");
        }
        // All four arguments must match the ones used on save; changing any one of them, even
        // appState alone, reads a different key and gets the null fallback.
        return openTrafficStorage().getObject(
                PIKE_TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface + "_" + type + "_" + appState,
                new TypeTokenAdapter<>(new TypeToken<HadesPikeTrafficBean>() {
                }), (HadesPikeTrafficBean) null);
    }

    public static void removePikeTraffic(String appProcess, String iface, String type, String appState) {
        Object[] objArr = {appProcess, iface, type, appState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9e5fa56ff3d44152e9171ae56a0c698c",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9e5fa56ff3d44152e9171ae56a0c698c");
            return;
        }
        // Deletes only this one combination; the _pike type entry for the same process and
        // interface stays until removePikeTrafficType is called.
        openTrafficStorage().remove(
                PIKE_TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface + "_" + type + "_" + appState);
    }

    public static void removePikeTrafficType(String appProcess, String iface) {
        Object[] objArr = {appProcess, iface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f298791e3cf1cdbd696212ab629a716f",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f298791e3cf1cdbd696212ab629a716f");
        } else {
            // Uses if/else instead of an early return, which behaves the same as the other guarded
            // methods. The removal key matches savePikeTrafficType's.
            openTrafficStorage().remove(PIKE_TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface + "_pike");
        }
    }

    public static void removeTrafficTotal(String appProcess, String iface) {
        Object[] objArr = {appProcess, iface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "66a119904641594540dbe83c1a8ae163",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "66a119904641594540dbe83c1a8ae163");
        } else {
            // Removes the entry written by saveTrafficTotal in the hades_traffic store.
            openTrafficStorage().remove(TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface);
        }
    }

    public static void removeTrafficTotalFromHades(String appProcess, String iface) {
        Object[] objArr = {appProcess, iface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "edf34dbec63cf848cb3f89eab0046173",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "edf34dbec63cf848cb3f89eab0046173");
        } else {
            // Works on the store named hades, not hades_traffic, so it never touches what
            // saveTrafficTotal writes. It uses the same key shape as removeTrafficTotal.
            CIPStorageCenter.instance(DeviceProcessUtils.getAppContext(), "hades", 2).remove(TRAFFIC_TOTAL_DATA_KEY + "_" + appProcess + "_" + iface);
        }
    }

    public static void saveBucketBean(String pkg, HadesBucketBean data) {
        Object[] objArr = {pkg, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ce8d3970d9b067773dc0dd67eda23c69",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ce8d3970d9b067773dc0dd67eda23c69");
            return;
        }
        // Keyed by package only. For package "a.b" the key is key_app_bucket_level_data_bean_a.b,
        // and a second save for the same package replaces the first.
        openTrafficStorage().setObject(APP_BUCKET_LEVEL_DATA_BEAN_KEY + "_" + pkg, data,
                new TypeTokenAdapter<>(new TypeToken<HadesBucketBean>() {
                }));
    }

    public static HadesBucketBean loadBucketBean(String pkg) {
        Object[] objArr = {pkg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3896f374f0b83fc5484f3517856435e",
                             4611686018427387904L)) {
            return (HadesBucketBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "f3896f374f0b83fc5484f3517856435e");
        }
        // Returns null when no bean has been saved for the package, since null is the fallback
        // passed.
        return openTrafficStorage().getObject(APP_BUCKET_LEVEL_DATA_BEAN_KEY + "_" + pkg,
                new TypeTokenAdapter<>(new TypeToken<HadesBucketBean>() {
                }), (HadesBucketBean) null);
    }

    public static void removeBucketBean(String pkg) {
        Object[] objArr = {pkg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c87c4caf1397f422896fcf62979bd187",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c87c4caf1397f422896fcf62979bd187");
        } else {
            // Deletes only the bean entry; the level, level-data and max-level entries for the
            // package each need their own remove call.
            openTrafficStorage().remove(APP_BUCKET_LEVEL_DATA_BEAN_KEY + "_" + pkg);
        }
    }

    public static void removeBucketLevel(String pkg) {
        Object[] objArr = {pkg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c7f375aed4d060ee8cb290a5cd68896",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c7f375aed4d060ee8cb290a5cd68896");
        } else {
            // Only removes this key. Nothing in this helper writes it, so the entry comes from
            // storage written elsewhere under the same store and key.
            openTrafficStorage().remove(APP_BUCKET_LEVEL_KEY + "_" + pkg);
        }
    }

    public static void removeBucketLevelData(String pkg) {
        Object[] objArr = {pkg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "edae28a26fe0ef45fbe3e18dc4bbc4a1",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "edae28a26fe0ef45fbe3e18dc4bbc4a1");
        } else {
            // Same key shape as removeBucketLevel, with the level-data prefix followed by an
            // underscore and the package.
            openTrafficStorage().remove(APP_BUCKET_LEVEL_DATA_KEY + "_" + pkg);
        }
    }

    public static void removeBucketMaxLevel(String pkg) {
        Object[] objArr = {pkg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d1f186c04e9f5f4554bf34a66b364411",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d1f186c04e9f5f4554bf34a66b364411");
        } else {
            // Removes the max-level entry for the package from hades_traffic.
            openTrafficStorage().remove(APP_BUCKET_MAX_LEVEL_KEY + "_" + pkg);
        }
    }

    public static void saveHealthyData(Context context, String type, String healthyData) {
        Object[] objArr = {context, type, healthyData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12a982a365308fcf9081101123376a7b",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12a982a365308fcf9081101123376a7b");
        } else {
            // Battery values use the Context given by the caller instead of the DeviceProcessUtils
            // app context. The type is appended, so each type keeps its own string.
            openBatteryStorage(context).setString(HEALTHY_DATA_KEY + "_" + type, healthyData);
        }
    }

    public static String loadHealthyData(Context context, String type) {
        Object[] objArr = {context, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ffbc105d288bf823d4d9370c62e46d7",
                             4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "9ffbc105d288bf823d4d9370c62e46d7");
        }
        // The fallback passed is an empty string, so a type that was never saved returns that
        // value and not null.
        return openBatteryStorage(context).getString(HEALTHY_DATA_KEY + "_" + type, "");
    }

    public static boolean removeHealthyData(Context context, String type) {
        Object[] objArr = {context, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2cae8a461b25585dc247fa4d2bc361ca",
                             4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "2cae8a461b25585dc247fa4d2bc361ca")).booleanValue();
        }
        // Passes on the store's remove result, unlike the traffic and bucket removers, which
        // discard it.
        return openBatteryStorage(context).remove(HEALTHY_DATA_KEY + "_" + type);
    }

    public static void saveLogicCpuPeriod(Context context, String type, long period) {
        // The primitive period is boxed into a Long only to fit the patch argument array; the
        // unpatched path stores the primitive directly.
        Object[] objArr = {context, type, new Long(period)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da6e871f00ea25847ca618cb291af3fb",
                             4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da6e871f00ea25847ca618cb291af3fb");
        } else {
            openBatteryStorage(context).setLong(LOGIC_CPU_PERIOD_KEY + "_" + type, period);
        }
    }

    public static long loadLogicCpuPeriod(Context context, String type) {
        Object[] objArr = {context, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5bf8f2c7baf9b4e27afd57cb1d8632c2",
                             4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "5bf8f2c7baf9b4e27afd57cb1d8632c2")).longValue();
        }
        // The fallback is 0, so a period stored as 0 cannot be told apart from a type that has no
        // period stored.
        return openBatteryStorage(context).getLong(LOGIC_CPU_PERIOD_KEY + "_" + type, 0);
    }

    public static boolean removeLogicCpuPeriod(Context context, String type) {
        Object[] objArr = {context, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77f04e0a6e64c0f1062a2d9ab986dcab",
                             4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "77f04e0a6e64c0f1062a2d9ab986dcab")).booleanValue();
        }
        // Returns the store's result for removing the per-type period key.
        return openBatteryStorage(context).remove(LOGIC_CPU_PERIOD_KEY + "_" + type);
    }

    public static boolean saveHpcScreenOffTimes(Context context, long screenOffTimes) {
        Object[] objArr = {context, new Long(screenOffTimes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b38b2dbaa38df65dc4441663840e220c",
                             4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "b38b2dbaa38df65dc4441663840e220c")).booleanValue();
        }
        // A negative count is refused before the store is opened. For example, -3 returns false
        // and leaves the stored value as it was.
        if (screenOffTimes < 0) {
            return false;
        }
        // For values of zero or more, the result is whatever setLong reports for the write.
        return openBatteryStorage(context).setLong(HPC_SCREEN_OFF_TIMES_KEY, screenOffTimes);
    }

    /**
     * The elapsedRealtime of the last screen-off, or -1 (HpcDeviceState.INVALID_TIME) while the
     * screen is on; -1 is stored as is.
     */
    public static void setScreenOffTime(Context context, long screenOffTime) {
        // Not routed through PatchProxy, so a patch cannot replace this method; the value is
        // written without a range check.
        openBatteryStorage(context).setLong(HPC_SCREEN_OFF_TIME_KEY, screenOffTime);
    }

    public static long getScreenOffTime(Context context) {
        // The fallback of -1 is the same as the screen-on marker described above, so a value never
        // written reads the same as the screen being on.
        return openBatteryStorage(context).getLong(HPC_SCREEN_OFF_TIME_KEY, -1L);
    }

    public static long loadHpcScreenOffTimes(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f46685534c20241cd28675cd4be7d8f6",
                             4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "f46685534c20241cd28675cd4be7d8f6")).longValue();
        }
        // Falls back to -1. Since saveHpcScreenOffTimes refuses negative values, -1 here means
        // nothing was ever stored.
        return openBatteryStorage(context).getLong(HPC_SCREEN_OFF_TIMES_KEY, -1L);
    }

    /**
     * Bridges a Gson TypeToken to the storage library's ObjectStringConverter. A new adapter is
     * built on each call, and the anonymous TypeToken subclass at each call site keeps the full
     * generic type for parsing.
     */
    private static final class TypeTokenAdapter<T> implements ObjectStringConverter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the generic type captured at construction; only deserializeFromString reads it.
         */
        public TypeToken<T> typeToken;

        public TypeTokenAdapter(TypeToken<T> typeToken2) {
            this.typeToken = typeToken2;
        }

        @Override
        public final T deserializeFromString(String str) {
            // Hands the raw string and the captured Type to DeviceProcessUtils.parseJson, so the
            // returned object has the bean class named in the caller's TypeToken.
            return DeviceProcessUtils.parseJson(str, this.typeToken.getType());
        }

        @Override
        public final String serializeAsString(T t) {
            // Serializes with DeviceProcessUtils.toJson and does not use the token, so the JSON
            // follows the runtime object rather than the declared type.
            return DeviceProcessUtils.toJson(t);
        }
    }
}
