/*
 * Routes load-report maps to DyReporter handlers held by weak reference. report and reportLoad
 * pick a handler through findHandler, which prefers the handlerRefs entry keyed by the report's
 * "f_n" value and otherwise uses fallbackHandlerRef. reportTo skips the lookup and uses the
 * reporter it is given. In both paths, the map is also written to DyLogger under "hades_dy_load"
 * when no live handler exists or isReportSwitchOn returns false. A handler that has been
 * garbage-collected is treated as absent.
 */
package com.meituan.android.pin.dydx.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.dynamic2.DyManager;
import com.meituan.android.pin.dynamic2.DyReporter;
import com.meituan.android.pin.dynamic2.DyStrategy;
import com.meituan.android.pin.dynamic2.ConfigJson;
import com.meituan.android.pin.dydx.fileloader.ConfigFileLoader;
import com.meituan.android.pin.dydx.utils.report.DyLoadReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 动态化加载上报工具类
 */
public final class DyLoadReporter {

    public static final String EVENT_PRELOAD = "preload";
    public static final String EVENT_EXECUTOR = "executor";

    /**
     * Values written under "mode" by putStrategyMode.
     */
    public static final String MODE_MEMORY = "memory";
    public static final String MODE_STORAGE = "storage";

    public static final String EVENT_DOWNLOAD_START = "download-start";
    public static final String EVENT_DOWNLOAD_COMPLETE = "download-complete";
    public static final String EVENT_INIT_LOADER = "init_loader";
    public static final String EVENT_REFLECTION_INVOKE = "reflection_invoke";
    public static final String EVENT_PRELOAD_SUCCESS = "preload_success";
    public static final String EVENT_PRELOAD_FAIL = "preload_fail";
    public static final String EVENT_EXECUTOR_SUCCESS = "executor_success";
    public static final String EVENT_GET_CONFIG = "get_config";
    public static final String EVENT_EXECUTOR_FAIL = "executor_fail";
    public static final String EVENT_NO_NETWORK = "no_net_work";
    public static final String EVENT_EXECUTOR_FROM_MEMORY = "executor_from_slash_memory";
    public static final String EVENT_EXECUTOR_FROM_SDCARD = "executor_from_sdcard";
    public static final String EVENT_STORAGE_VERIFY_FAIL = "storage_local_verify_fail";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1014209617923193607L);
    }

    /**
     * ConcurrentHashMap allows concurrent reads and writes. The weak values do not keep a handler
     * alive, so a cleared entry falls through to the fallback in findHandler.
     */
    public static Map<String, WeakReference<? extends DyReporter>> handlerRefs = new ConcurrentHashMap<>();
    /**
     * Starts with an empty referent, so until it is replaced, findHandler returns null for any
     * report without a live per-file handler.
     */
    public static WeakReference<DyReporter> fallbackHandlerRef = new WeakReference<>(null);

    private static void putStrategyMode(DyStrategy strategy, Map<String, Object> report) {
        // When a Robust patch is registered for this method, PatchProxy runs the patch instead of
        // the body below; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{strategy, report}, null, changeQuickRedirect, true, "bb162954ea7aff6fdbb6f141a8d86856", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strategy, report}, null, changeQuickRedirect, true, "bb162954ea7aff6fdbb6f141a8d86856");
        } else {
            // A null strategy gives "", MEMORY gives "memory", and any other strategy gives
            // "storage".
            report.put("mode", strategy == null ? "" : (strategy == DyStrategy.MEMORY ? MODE_MEMORY : MODE_STORAGE));
        }
    }

    public static void reportStatus(String event, String message) {
        if (PatchProxy.isSupport(new Object[]{event, message}, null, changeQuickRedirect, true, "3af210c5055dbe29a29e3201b1d670f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event, message}, null, changeQuickRedirect, true, "3af210c5055dbe29a29e3201b1d670f3");
        } else {
            DyReporter fallbackHandler = fallbackHandlerRef != null ? fallbackHandlerRef.get() : null;
        }
    }

    public static void report(DyLoadReport loadReport) {

        if (PatchProxy.isSupport(new Object[]{loadReport}, null, changeQuickRedirect, true, "082ff73a5c62636392efb4696426af21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadReport}, null, changeQuickRedirect, true, "082ff73a5c62636392efb4696426af21");
        } else {
            // toMap flattens the report so that findHandler can read its "f_n" key.
            reportLoad(loadReport.toMap());
        }

    }

    public static void reportTo(DyLoadReport loadReport, DyReporter reporter) {
        if (PatchProxy.isSupport(new Object[]{loadReport, reporter}, null, changeQuickRedirect, true, "635b379c402ddbd9aa47c1412104a45c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadReport, reporter}, null, changeQuickRedirect, true, "635b379c402ddbd9aa47c1412104a45c");
        } else {
            Map<String, Object> map = loadReport.toMap();
            // Uses the given reporter directly, so neither handlerRefs nor the fallback is
            // consulted.
            dispatchToHandler(map, reporter);
        }

    }

    private static void dispatchToHandler(Map<String, Object> loadReport, DyReporter reporter) {
        if (PatchProxy.isSupport(new Object[]{loadReport, reporter}, null, changeQuickRedirect, true, "fe23056f92b18b8d29d2848ad10a5f01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadReport, reporter}, null, changeQuickRedirect, true, "fe23056f92b18b8d29d2848ad10a5f01");
        } else {


            if (reporter != null) {
                reporter.reportMap(loadReport);
            }

            // The logger acts as a backup. With a reporter and the switch on, only the reporter
            // receives the map; with no reporter, or with the switch off, the map is also logged.
            if (reporter == null || !isReportSwitchOn()) {
                DyLogger.log("hades_dy_load", loadReport);
            }

        }

    }

    public static void reportLoad(Map<String, Object> loadReport) {
        if (PatchProxy.isSupport(new Object[]{loadReport}, null, changeQuickRedirect, true, "526a6b8a62b40519e053f1707c021fda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadReport}, null, changeQuickRedirect, true, "526a6b8a62b40519e053f1707c021fda");
        } else {

            // May be null when neither a per-file handler nor the fallback handler is alive.
            DyReporter reporter = findHandler(loadReport);

            if (reporter != null) {
                reporter.reportMap(loadReport);
            }

            // Follows the same rule as dispatchToHandler; for example, a live handler with
            // "d_r_a_s_v2" set to "0" sends the map to both the handler and DyLogger.
            if (reporter == null || !isReportSwitchOn()) {
                DyLogger.log("hades_dy_load", loadReport);
            }
        }
    }

    private static DyReporter findHandler(Map<String, Object> loadReport) {

        if (PatchProxy.isSupport(new Object[]{loadReport}, null, changeQuickRedirect, true, "878266ec5cddbb2501ffc4bc731cb449", 4611686018427387904L)) {
            return (DyReporter) PatchProxy.accessDispatch(new Object[]{loadReport}, null, changeQuickRedirect, true, "878266ec5cddbb2501ffc4bc731cb449");
        } else {
            Object fileName = loadReport.get("f_n");
            if (fileName != null) {
                // Appending "" turns any non-null key object into its string form to match the
                // String keys of handlerRefs; for example, an Integer 5 looks up "5".
                WeakReference<? extends DyReporter> handler = handlerRefs.get(fileName + "");
                if (handler != null) {
                    DyReporter reporter = handler.get();
                    if (reporter != null) {
                        return reporter;
                    }
                }
            }
            // Reached when the report has no "f_n", has no matching entry, or the entry's handler
            // was collected.
            return fallbackHandlerRef != null ? fallbackHandlerRef.get() : null;
        }
    }

    private static boolean isReportSwitchOn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e5a2def083e7bdb309064b448b54d83", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e5a2def083e7bdb309064b448b54d83")).booleanValue();
        } else {
            ConfigFileLoader configFileLoader = DyManager.getInstance().iSvg;
            // Missing config at any level counts as switched on, so when a handler is present,
            // nothing is logged.
            if (configFileLoader == null) {
                return true;
            }
            ConfigJson configJson = configFileLoader.getConfig();
            if (configJson == null) {
                return true;
            }
            JSONObject globalConfig = configJson.getGlobalConfig();
            if (globalConfig == null) {
                return true;
            }
            // optString yields "" for an absent key, which also counts as on; only a non-empty
            // value other than "1" turns the switch off.
            String switchVal = globalConfig.optString("d_r_a_s_v2");
            return TextUtils.isEmpty(switchVal) || TextUtils.equals("1", switchVal);
        }
    }


    /**
     * 加载耗时上报
     */
    @SafeVarargs
    public static void reportDuration(String event, float duration, Pair<String, Object>... params) {

        if (PatchProxy.isSupport(new Object[]{event, new Float(duration), params}, null, changeQuickRedirect, true, "9fa2ca2a90a6f50c8150ce332973f324", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event, new Float(duration), params}, null, changeQuickRedirect, true, "9fa2ca2a90a6f50c8150ce332973f324");
        } else {
            DyReporter fallbackHandler = fallbackHandlerRef == null ? null : fallbackHandlerRef.get();

        }

    }
}
