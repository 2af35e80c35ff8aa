/*
 * Loads the map engine's native libraries, configures the native engine after a successful load,
 * and points the engine at a render host. initMapSDK is the entry point: it stops when MapConfig
 * disables the engine, stops when loaded is already true, and otherwise calls load. load asks
 * SoLoader for the three LIBS entries, reports success or failure, and on success runs the engine
 * setup in onSoFirstLoaded. A static block calls initMapSDK when the class initializes, so the
 * first use of the class attempts the load. notifyCompassConfigChange and setMTMapEnv both call
 * initMapSDK before passing a host string to setRenderHost, which hands it to NativeEngine and
 * reports the outcome.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.os.SystemClock;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;
import com.sankuai.meituan.mapfoundation.soloader.SoLoadCallback;
import com.sankuai.meituan.mapfoundation.soloader.SoLoader;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.mapsdk.maps.interfaces.CompassConfig;
import com.sankuai.meituan.mapsdk.maps.model.MTMapEnv;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MTMapInitializer {

    public static final String TAG = "[MTMapInitializer] ";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Library names passed to SoLoader in load and printed by onSoFirstLoaded. The first static
     * block fills it before the block that starts loading runs, so load never reads it as null.
     */
    public static final String[] LIBS;

    /**
     * Written by load under the class lock and read without that lock by isLoaded. Being volatile
     * makes a completed load visible to other threads.
     */
    public static volatile boolean loaded;

    /**
     * Limits the engine-disabled log and report in initMapSDK to one occurrence until the flag is
     * cleared.
     */
    public static boolean isReported;

    /**
     * 是否启用 MapView 标识. 默认不启用.
     */
    public static boolean mapViewTagEnabled;

    static {
        Paladin.record(2738909226830560463L);

        LIBS = new String[]
                {
                        "map-render",
                        "map-engine",
                        "mt-engine-jni",
                };
    }

    static {
        // Runs during class initialization with the key no_key, after LIBS has been set.
        // isReported is cleared right afterwards, so with the engine disabled the next initMapSDK
        // call logs and reports once more.
        initMapSDK("no_key");
        isReported = false;
    }

    /**
     * Synchronized on the class, as load is, so two threads entering here run one after the other:
     * the second waits, then sees isLoaded true and returns. The disabled check comes first, so a
     * disabled engine is never loaded even while loaded is false.
     */
    public synchronized static void initMapSDK(String mapKey) {
        Object[] objArr = {mapKey};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered in changeQuickRedirect, PatchProxy runs it in place of the
        // method body. Several methods below open with the same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4581d8649fa00eb81861d5323509f970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4581d8649fa00eb81861d5323509f970");
            return;
        }

        if (MapConfig.isMapEngineDisabled()) {
            if (!isReported) {
                LogUtil.info(TAG + "Choose not to load so files relative to MapEngine");
                ReportManager.report(4, null, 23, "no_key"
                        , "", 666, "Choose not to load so files relative to MapEngine");
                isReported = true;
            }
            return;
        }
        if (isLoaded()) {
            return;
        }
        load(mapKey);
    }

    public synchronized static void load(String mapKey) {
        // Start time for the cost passed to onSoFirstLoaded, taken from the elapsedRealtime clock.
        long startTime = SystemClock.elapsedRealtime();
        try {
            // The callback only reports failures that SoLoader passes to it. The boolean returned
            // by loadLibraries is what sets loaded.
            loaded = SoLoader.loadLibraries(new SoLoadCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void loadCallback(boolean b, String msg) {
                    if (!b) {
                        String message = "DynLoader download so failed! msg: " + msg;
                        MTMapInitializer.soLoadFailedReport(mapKey
                                , "loadCallback", message);
                    }
                }
            }, LIBS);
            if (loaded) {
                onSoFirstLoaded(mapKey, SystemClock.elapsedRealtime() - startTime);

                // Marks the libraries as loaded for RenderInitHelper and records a status metric
                // of 1. Both failure paths record 0 under the same tag and metric names.
                com.meituan.mtmap.engine.RenderInitHelper.setSoLoaded(true);

                Map<String, String> tagMap = new HashMap();
                Map<String, Float> metricMap = new HashMap();
                tagMap.put("status", "1");
                metricMap.put("MTMapEngineLoadStatus", 1.0f);
                com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter.report(tagMap, metricMap);

            } else {
                String message = " so load failed!";
                LogUtil.error(message);
                MTMapInitializer.soLoadFailedReport(mapKey
                        , "MTMapInitializer.initMapSDK", message);

                Map<String, String> tagMap = new HashMap();
                Map<String, Float> metricMap = new HashMap();
                tagMap.put("status", "0");
                metricMap.put("MTMapEngineLoadStatus", 0.0f);
                com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter.report(tagMap, metricMap);

            }
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
            String message = "Failed to load native shared library."
                    + " UnsatisfiedLinkError msg: " + e.getLocalizedMessage();
            MTMapInitializer.soLoadFailedReport(mapKey
                    , "MTMapInitializer.initMapSDK", message);
            LogUtil.error(message);

            Map<String, String> tagMap = new HashMap();
            Map<String, Float> metricMap = new HashMap();
            tagMap.put("status", "0");
            metricMap.put("MTMapEngineLoadStatus", 0.0f);
            com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter.report(tagMap, metricMap);

        }
    }

    /**
     * Called from load only after loadLibraries returns true, so the NativeEngine setup below runs
     * with the libraries present. The log level comes from MapsInitializer and is applied before
     * the engine logger is initialized.
     */
    public static void onSoFirstLoaded(String mapKey, long cost) {
        Object[] objArr = {mapKey, new Long(cost)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c801ebb98beed4457c97d0c4ba17c7ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c801ebb98beed4457c97d0c4ba17c7ee");
            return;
        }
        String message = "load dynamic libraries(" + Arrays.toString(LIBS) + ") of mtmap: " + cost + "ms";
        LogUtil.info(TAG + message);

        NativeEngine.registerEngineRequestHandle();
        MTMapInitializer.setLogLevel(MapsInitializer.getLogLevel());
        NativeEngine.initEngineLogger();
        NativeEngine.initMainRunLoop();
        NativeEngine.setCarModeEnabled(false);
    }

    /**
     * All three native-load failure paths (callback failure, false return and link error) report
     * through here, using the application context from AppContextHolder.
     */
    public static void soLoadFailedReport(String mapKey, String methodName, String detail) {
        Object[] objArr = {mapKey, methodName, detail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8fcbd51adceb939ec7d5041aa65e0a7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8fcbd51adceb939ec7d5041aa65e0a7d");
            return;
        }

        int service = 23;
        int code = 3103;
        ReportManager.report(6,
                AppContextHolder.getAppContext(),
                service, mapKey, methodName,
                code, detail);
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Logs the level through LogCenter at INFO before passing it to NativeEngine.
     */
    public static void setLogLevel(int level) {
        LogCenter.log(Log.INFO, TAG +  "Log level: " + level);
        NativeEngine.setLogLevel(level);
    }


    /**
     * compassSdk通知MapSDK配置变化
     *
     * @return 是否设置成功
     */
    public static boolean notifyCompassConfigChange(CompassConfig compassConfig) {
        Object[] objArr = {compassConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "63f9cee048f60422400f34a03a72bc7a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "63f9cee048f60422400f34a03a72bc7a")).booleanValue();
        }
        // Rejects the call and reports which input was missing. For example, a null config with a
        // present context produces "context=null(false), or compassConfig=null(true)".
        if (AppContextHolder.getAppContext()==null || compassConfig == null) {
            ReportManager.report(5,
                    AppContextHolder.getAppContext(),
                    3,
                    "no_key",
                    "setMTMapEnv",
                    850,
                    "failed: context=null(" + (AppContextHolder.getAppContext() == null) + "), or compassConfig=null(" + (compassConfig == null) + ")"
            );
            return false;
        }
        // 此时需要保证MapSDK已经初始化
        initMapSDK("no_key");

        String regionCode = compassConfig.getRegionCode();
        String cityId = compassConfig.getCityId();
        String mapRenderUrl = compassConfig.getValue("Map.RenderURL");
        // A missing Map.RenderURL value falls back to the same default host that hostEnumToString
        // returns for environments other than STAGE and IOT.
        if (mapRenderUrl == null) {
            mapRenderUrl = "https://api.map-service.example/";
        }
        return setRenderHost("notifyCompassConfigChange", regionCode, cityId, mapRenderUrl);
    }


    /**
     * 通用设置 RenderHost方法
     *
     * @param fromTag        方法调用来源
     * @param regionCode     当前地图区域
     * @param cityId         当前地图城市
     * @param destMapRender  渲染服务 host
     * @return 是否设置成功
     */
    public static boolean setRenderHost(String fromTag,
                                        String regionCode,
                                        String cityId,
                                        String destMapRender) {
        Object[] objArr = {fromTag, regionCode, cityId, destMapRender};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d8862298b4417bbe8e5a546314eebe2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9d8862298b4417bbe8e5a546314eebe2")).booleanValue();
        }
        // A null host returns false without calling NativeEngine or reporting. Any non-null host
        // is reported whether or not setHostUrl succeeds.
        if (destMapRender == null) {
            return false;
        }
        boolean success = NativeEngine.setHostUrl(destMapRender);
        ReportManager.report(4,
                AppContextHolder.getAppContext(),
                3,
                "no_key",
                fromTag,
                850,
                "region: " + regionCode + ", cityId: " + cityId + ", host: " + destMapRender + ", " +
                        "successful: " + success
        );
        return success;
    }

    /**
     * 重新设置地图 SDK 依赖的环境
     *
     * @param mtMapEnv 地图服务运行环境
     */
    public static void setMTMapEnv(MTMapEnv mtMapEnv) {
        Object[] objArr = {mtMapEnv};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "149a5e5881fb30a7cde567351a9a5868", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "149a5e5881fb30a7cde567351a9a5868");
            return;
        }
        if (AppContextHolder.getAppContext()==null || mtMapEnv == null) {
            ReportManager.report(4,
                    AppContextHolder.getAppContext(),
                    3,
                    "no_key",
                    "setMTMapEnv",
                    850,
                    "failed: context=null(" + (AppContextHolder.getAppContext() == null) + "), or mtMapEnv=null(" + (mtMapEnv == null) + ")"
            );
            return;
        }
        // 此时需要保证MapSDK已经初始化
        initMapSDK("no_key");
        // Region and city are passed as null, so the report shows them as null, and the success
        // result is discarded.
        setRenderHost("setMTMapEnv", null, null, hostEnumToString(mtMapEnv));
    }

    public static String hostEnumToString(MTMapEnv mtMapEnv) {
        Object[] objArr = {mtMapEnv};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f82c77ead975c91bffd2c1d76564b2df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f82c77ead975c91bffd2c1d76564b2df");
        }
        // The comparisons are by identity, so a null environment falls through to the default
        // host. setMTMapEnv rejects null before calling here.
        if (mtMapEnv == MTMapEnv.STAGE) {
            return "http://api.map.stage.example/";
        }

        if (mtMapEnv == MTMapEnv.IOT) {
            return "https://lbsmap.iot.example/";
        }

        return "https://api.map-service.example/";
    }

    /**
     * 设置是否开启 mapView 标识，默认不开启
     */
    public static void setMapViewTagEnabled(boolean enabled) {
        mapViewTagEnabled = enabled;
    }

    /**
     * 判断 mapView 标识是否开启
     */
    public static boolean isMapViewTagEnabled() {
        return mapViewTagEnabled;
    }

}
