/*
 * Collects a JSON snapshot of nearby signals and sensor data, which the code calls a perception
 * fingerprint, and turns it into a compact string. buildFingerprintObject checks preconditions and
 * fills the object from the light, pressure, Wi-Fi, cell, last-location, beacon and strategy-mode
 * providers. getLimitedFingerprint then trims it to a configured size. The generate and refresh
 * paths gzip, compress and Base64-encode the result into the shared volatile gzipFingerPrint under
 * lock, and the refresh path also persists it. fingerPrintTimestamp records when the current value
 * was built, and updateGzipFingerPrintMsg uses it to reject older values supplied from outside.
 */
package com.meituan.android.common.locate.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.ble.BleScanManager;
import com.meituan.android.common.locate.loader.LocationLoader;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.LightSensorProvider;
import com.meituan.android.common.locate.provider.PressureSensorProvider;
import com.meituan.android.common.locate.provider.SensorState;
import com.meituan.android.common.locate.provider.WifiCellProvider;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.cache.CacheStore;
import com.meituan.android.common.locate.controller.LastLocationController;
import com.meituan.android.common.locate.controller.StrategyController;
import com.meituan.android.common.locate.reporter.LocateReporter2;
import com.meituan.android.common.locate.reporter.PrivacyHornConfig;
import com.meituan.android.common.locate.reporter.ReporterConfig;
import com.meituan.android.common.locate.util.GzipUtils;
import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocationManager;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerceptionFingerPrintUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves twice: as the name of the preferences file opened in getPreferences and as the key of
     * the entry written in saveGzipFingerPrint.
     */
    private static final String GZIP_FINGER_CACHE = "gZipFingerCache";

    /**
     * Guards the writes to gzipFingerPrint; readers go through the volatile field without taking
     * it.
     */
    public static final Object lock = new Object();

    /**
     * Latest encoded fingerprint; stays empty until a generate, refresh or update call stores a
     * value.
     */
    public static volatile String gzipFingerPrint = "";

    /**
     * -1 means no timestamped fingerprint; it becomes positive only when
     * getFingerprintWithTimestamp stamps an object, or when updateGzipFingerPrintMsg accepts a
     * newer value.
     */
    public static volatile long fingerPrintTimestamp = -1;

    /**
     * Filled lazily by getPreferences; null until an app context exists.
     */
    public static volatile SharedPreferences prefsCache;

    static {
        Paladin.record(-3401635306884516942L);
    }

    public static String getGzipFingerPrint() {
        return gzipFingerPrint;
    }

    /**
     * Three stages: gzip, then LocationUtils.compressBytes, then Base64. A null or zero-length
     * gzip result returns an empty string without running the later stages.
     */
    private static String gzipEncode(String s) {
        byte[] originBytes = GzipUtils.gzipCompressString(s);
        if (originBytes == null || originBytes.length == 0) {
            return "";
        }

        byte[] xb = LocationUtils.compressBytes(originBytes);
        return GzipUtils.toBase64(xb);
    }

    public static String buildFingerPrintJson(Map<String, String> statistics) {
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // body below is skipped; the same guard opens the other patchable methods.
        if (PatchProxy.isSupport(new Object[] { statistics }, null, changeQuickRedirect, true,
                "1bd089816a1335138d2655f90205577b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] { statistics }, null, changeQuickRedirect, true,
                    "1bd089816a1335138d2655f90205577b");
        }
        final JSONObject obj = getLimitedFingerprint(statistics);

        // A null object means a precondition failed, so callers get the literal "{}" instead of
        // null.
        if (obj == null) {
            return "{}";
        } else {
            return obj.toString();
        }
    }

    public static String getFingerPrintJson() {
        // Passing null skips all statistics recording along the chain.
        String fps = buildFingerPrintJson(null);
        return fps;
    }

    /**
     * statistics记录的是统计信息，若不需要统计传入null即可
     */
    public static String generateGzipFingerPrint(Map<String, String> statistics) {
        if (PatchProxy.isSupport(new Object[] { statistics }, null, changeQuickRedirect, true,
                "9fc5030923e1b48c097fcacad991d0bb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] { statistics }, null, changeQuickRedirect, true,
                    "9fc5030923e1b48c097fcacad991d0bb");
        }
        String fpStr = buildFingerPrintJson(statistics);
        long startGzip = System.currentTimeMillis();
        String gZipHelp = "";
        // Empty or "{}" input is not encoded, so gzipFingerPrint becomes an empty string here,
        // whereas refreshGzipFingerPrint encodes "{}".
        if (!TextUtils.isEmpty(fpStr) && !TextUtils.equals(fpStr, "{}")) {
            gZipHelp = gzipEncode(fpStr);
        } else {
            LogUtils2.log("感知指纹无效：" + fpStr);
        }
        synchronized (lock) {
            gzipFingerPrint = gZipHelp;
        }
        long endGzip = System.currentTimeMillis();
        // Records sizes before and after encoding plus encoding start and end times; the same map
        // has already collected codes and timings from the build and limit steps.
        if (statistics != null) {
            statistics.put("originLength", String.valueOf(fpStr.length()));
            statistics.put("fingerPrint", String.valueOf(gzipFingerPrint.length()));
            statistics.put("startGzip", String.valueOf(startGzip));
            statistics.put("endGzip", String.valueOf(endGzip));
        }
        return gzipFingerPrint;
    }

    /**
     * 底层保存
     */
    private static void saveGzipFingerPrint(String gzipString) {

        // Persistence is switched off entirely unless the reporter allows saving.
        if (!LocateReporter2.getInstance().isSaveEnabled()) {
            return;
        }

        try {
            SharedPreferences cache = getPreferences();
            if (cache != null) {
                SharedPreferences.Editor editor = cache.edit();
                if (null != editor) {
                    editor.putString(GZIP_FINGER_CACHE, gzipString);
                    // apply() queues the write asynchronously, so a read straight afterwards from
                    // another process may not see it.
                    editor.apply();
                }
            }
        } catch (Exception e) {
            LogUtils2.log("PerceptionFingerPrintUtils save GZIP_FINGER_CACHE  Exception: " + Log.getStackTraceString(e));
        }
    }

    public static JSONObject getLocationFingerprint() {
        if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, "57f8fe925a66ed28b3fea9f4adeda50d",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true,
                    "57f8fe925a66ed28b3fea9f4adeda50d");
        }
        return buildFingerprintObject(null);
    }

    public static JSONObject buildFingerprintObject(Map<String, String> statistics) {
        if (PatchProxy.isSupport(new Object[] { statistics }, null, changeQuickRedirect, true,
                "e5acb37bb238cf6a93f3045ae4aaef3e", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[] { statistics }, null, changeQuickRedirect, true,
                    "e5acb37bb238cf6a93f3045ae4aaef3e");
        }
        // 初始化、判断前置条件是否满足，如果不满足直接返回
        Context context = AppContextHolder.getAppContext();
        // Each early exit writes a distinct statistics code: -1 for no context, -2 for config
        // status other than 1, -3 for blocked with a provider not ready; 0 marks a completed
        // build.
        if (context == null) {
            if (statistics != null) {
                statistics.put("code", String.valueOf(-1));
            }
            return null;
        }
        ReporterConfig reporterConfig = ReporterConfig.getInstance();
        if (reporterConfig.status != 1) {
            if (statistics != null) {
                statistics.put("code", String.valueOf(-2));
            }
            return null;
        }
        // Hands the same application context to the map foundation holder before any provider is
        // queried.
        com.sankuai.meituan.mapfoundation.base.AppContextHolder.init(context);

        if (LocateReporter2.getInstance().isFingerprintBlocked()) {
            // When fingerprinting is blocked, collection still goes ahead only if Wi-Fi info,
            // sensors and the last-location controller all report ready.
            if (!WifiInfoProvider.isReady || !SensorState.enabled || !LastLocationController.available) {
                if (statistics != null) {
                    statistics.put("code", String.valueOf(-3));
                }
                return null;
            }
        }

        if (statistics != null) {
            statistics.put("hasStartLoading", String.valueOf(LocationLoader.hasStartLoading));
        }

        //开始添加指纹
        JSONObject loc = new JSONObject();
        long startTime = System.currentTimeMillis();
        // Each variable holds the time at which its step finished, so step costs are the
        // differences between neighbours. For example, lightStart 1005 and pressureStart 1012 mean
        // the pressure step took 7 ms.
        long lightStart = -1, pressureStart = -1, wifiStart = -1, cellStart = -1, lastPStart = -1, bleStart = -1,
                modeStart = -1;
        try {
            // 每项单独捕获异常；若异常记录本身失败，则其后各项耗时保持-1
            try {
                LightSensorProvider.getInstance(context).addLightInfo(loc);
            } catch (Exception e) {
                WifiCellProvider.logException("light exception", e.toString());
            }
            lightStart = System.currentTimeMillis();
            try {
                PressureSensorProvider.getInstance(context).addPressureInfo(loc);
            } catch (Exception e) {
                WifiCellProvider.logException("pressure exception", e.toString());
            }
            pressureStart = System.currentTimeMillis();

            try {
                WifiCellProvider.getInstance().addWifiInfo(loc);
            } catch (Exception e) {
                WifiCellProvider.logException("wifi exception", e.toString());
            }
            wifiStart = System.currentTimeMillis();
            try {
                WifiCellProvider.getInstance().addCellInfo(loc);
            } catch (Exception e) {
                WifiCellProvider.logException("cell exception", e.toString());
            }
            cellStart = System.currentTimeMillis();

            try {
                LastLocationController.getInstance().addLastPoints(loc, false);
            } catch (Exception e) {
                WifiCellProvider.logException("lastPoints exception", e.toString());
            }
            lastPStart = System.currentTimeMillis();

            try {
                JSONArray bles = BleScanManager.getInstance().getBeacons(BleScanManager.BleSource.FINGERPRINT);
                // The beacons key is added only for a non-empty array, so its presence later
                // signals real beacon data.
                if (bles != null && bles.length() > 0) {
                    loc.put("beacons", bles);
                }
            } catch (Exception e) {
                WifiCellProvider.logException("beacons exception", e.toString());
            }
            bleStart = System.currentTimeMillis();

            try {
                // Mode is added only when some earlier step wrote data, so an object with no
                // signals stays empty.
                if (loc.length() > 0) {
                    final String type = String.valueOf(StrategyController.getInstance().getLocateStrategyType());
                    loc.put("mode", type);
                }
            } catch (Exception e) {
                WifiCellProvider.logException("mode exception", e.toString());
            }
            modeStart = System.currentTimeMillis();
        } catch (Exception e) {
            LogUtils2.log("getLocationFingerprintObject Exception: " + e.toString(), 3);
        }
        long endTime = System.currentTimeMillis();
        if (statistics != null) {
            // Code 0 is written even when individual steps failed and were only logged.
            statistics.put("code", String.valueOf(0));
            statistics.put("addFingerStart", String.valueOf(startTime));
            statistics.put("addLightEnd", String.valueOf(lightStart));
            statistics.put("addPressureEnd", String.valueOf(pressureStart));
            statistics.put("addWifiEnd", String.valueOf(wifiStart));
            statistics.put("addCellEnd", String.valueOf(cellStart));
            statistics.put("addLastPEnd", String.valueOf(lastPStart));
            statistics.put("addBleEnd", String.valueOf(bleStart));
            statistics.put("addModeEnd", String.valueOf(modeStart));
            statistics.put("addFingerEnd", String.valueOf(endTime));
        }
        // The object may be empty; callers treat an empty object differently from null.
        return loc;
    }

    /**
     * 获取感知指纹，并按配置限制其大小
     */
    private static JSONObject getLimitedFingerprint(Map<String, String> statistics) {
        if (PatchProxy.isSupport(new Object[] { statistics }, null, changeQuickRedirect, true,
                "5861e82479983187ebeb2f28e9028fe6", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[] { statistics }, null, changeQuickRedirect, true,
                    "5861e82479983187ebeb2f28e9028fe6");
        }
        // 初始化，获取感知指纹数据信息
        JSONObject loc = buildFingerprintObject(statistics);
        boolean isLimitSize = LocateReporter2.getInstance().isLimitSizeEnabled();
        boolean fingerIsNull = loc == null;
        long limitStart = System.currentTimeMillis();
        // Trimming needs both the reporter switch and a non-null object; a null object passes
        // straight through to the return.
        if (LocateReporter2.getInstance().isLimitSizeEnabled() && loc != null) {
            long fingerprintMaxSize = LocateReporter2.getInstance().getFingerprintMaxSize();
            //开始剔除指纹数据并使其符合预期大小
            int del_before = loc.toString().length();
            //循环删除一个个指纹点使得符合预期
            while (loc.toString().length() > fingerprintMaxSize) {
                JSONArray towers = loc.optJSONArray("cell_towers");
                if (towers == null || towers.length() == 0) {
                    towers = loc.optJSONArray("beacons");
                }
                if (towers == null || towers.length() == 0) {
                    towers = loc.optJSONArray("wifi_towers");
                }

                //<=18
                if (towers == null || towers.length() <= 0 || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                    LogUtils.log("FingerprintSizeLimit:基站、wifi、ble都已删除完毕或者版本太低无法删除（Android<=18）");
                    break;
                } else {
                    final int sundriesIndex = towers.length() - 1;
                    towers.remove(sundriesIndex);
                }
            }
            //记录裁剪前后的指纹大小
            LogUtils.log("FingerprintSizeLimit:" + "del_before:" + del_before + " del_after:" + loc.toString().length()
                    + " fingerprintMaxSize:" + fingerprintMaxSize);
        }
        long limitEnd = System.currentTimeMillis();
        if (statistics != null) {
            statistics.put("isLimitSize", String.valueOf(isLimitSize));
            statistics.put("fingerIsNull", String.valueOf(fingerIsNull));
            statistics.put("limitStart", String.valueOf(limitStart));
            statistics.put("limitEnd", String.valueOf(limitEnd));
        }
        LogUtils.log("getLocationFingerprint:" + loc);
        return loc;
    }

    public static void refreshGzipFingerPrint() {
        // Reset first, so a positive value after the build can only come from this refresh
        // stamping its own object.
        fingerPrintTimestamp = -1;
        String gzip = "";
        JSONObject jsonObj = getFingerprintWithTimestamp();
        // A null result, either from a failed precondition or from no tower or beacon data, is
        // still encoded, stored and persisted as an encoded "{}".
        if (jsonObj == null) {
            gzip = gzipEncode("{}");
        } else {
            gzip = gzipEncode(jsonObj.toString());
        }
        synchronized (lock) {
            gzipFingerPrint = gzip;
        }
        saveGzipFingerPrint(gzip);

        // The new value is forwarded to the location manager only if the config flag is on and
        // this refresh produced a timestamped fingerprint.
        if (PrivacyHornConfig.getInstance().getSyncOldFinger() && fingerPrintTimestamp > 0) {
            InnerMTLocationManager.updateNewGzipFingerPrintMsg(gzip, fingerPrintTimestamp);
        }
    }

    /**
     * 新感知指纹获取，附带时间戳
     */
    private static JSONObject getFingerprintWithTimestamp() {
        if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, "2953757a29fc6626320d245d24414bcd",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true,
                    "2953757a29fc6626320d245d24414bcd");
        }
        // Size-limited like the generate path, but without statistics.
        JSONObject loc = getLimitedFingerprint(null);
        if (loc != null) {
            try {
                // Only objects with Wi-Fi, cell or beacon keys get a ts field and update
                // fingerPrintTimestamp. Sensor-only objects return null, so refreshGzipFingerPrint
                // encodes "{}" for them.
                if (loc.has("wifi_towers") || loc.has("cell_towers") || loc.has("beacons")) {
                    long timestamp = System.currentTimeMillis();
                    loc.put("ts", timestamp);
                    fingerPrintTimestamp = timestamp;
                } else {
                    return null;
                }
            } catch (Exception e) {
            }
        }
        return loc;
    }

    private static SharedPreferences getPreferences() {
        if (PatchProxy.isSupport(new Object[] {}, null, changeQuickRedirect, true, "e1081deef434183bfdbc30a13e326879",
                4611686018427387904L)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[] {}, null, changeQuickRedirect, true,
                    "e1081deef434183bfdbc30a13e326879");
        }
        // Without a context nothing is cached, so a later call can still create the preferences
        // once a context exists.
        if (AppContextHolder.getAppContext() == null) {
            return null;
        }

        // Double-checked initialisation on the volatile field, so the preferences are looked up at
        // most once even with concurrent callers.
        if (prefsCache == null) {
            synchronized (CacheStore.class) {
                if (prefsCache == null) {
                    prefsCache = LocateSharedPrefs.getSharedPreferences(GZIP_FINGER_CACHE);
                }
            }
        }

        return prefsCache;
    }

    public static void updateGzipFingerPrintMsg(String gzipFingerPrint, long timestamp) {
        if (PatchProxy.isSupport(new Object[] { gzipFingerPrint, new Long(timestamp) }, null, changeQuickRedirect, true,
                "38fb42ed2a7d52368e3e4ef4ea6696eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { gzipFingerPrint, new Long(timestamp) }, null, changeQuickRedirect,
                    true, "38fb42ed2a7d52368e3e4ef4ea6696eb");
            return;
        }
        // External values are taken only when the sync flag is on. Empty or "{}" strings are
        // ignored.
        if (PrivacyHornConfig.getInstance().getSyncNewFinger()) {
            if (TextUtils.isEmpty(gzipFingerPrint) || "{}".equals(gzipFingerPrint)) {
                return;
            }
            // Older timestamps are rejected, while equal ones replace the value. Example: with a
            // stored value of 1000, an incoming 999 returns early and 1000 is accepted.
            if (timestamp < fingerPrintTimestamp) {
                return;
            }
            synchronized (lock) {
                PerceptionFingerPrintUtils.gzipFingerPrint = gzipFingerPrint;
            }
            // The timestamp is written after the lock is released, so a reader can briefly see the
            // new string with the previous timestamp.
            fingerPrintTimestamp = timestamp;
            saveGzipFingerPrint(gzipFingerPrint);
        }

    }
}
