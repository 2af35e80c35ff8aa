/*
 * Logs and reports the prefetch stages of offline bundles: request start, cache success, request
 * failure, prepare start, prepare success and prepare failure. The start and prepare-fail methods
 * only write debug logs. Cache success, request failure and prepare success also send an event
 * through ReportDispatcher, but only when isReportEnabled finds a business bean with offline
 * request reporting on. Each event carries the business id, the versions joined by joinVersions,
 * the manager type and the Prefetch fetch type, and elapsed times come from start timestamps
 * supplied by the caller.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class RecceOfflinePrefetchReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "RecceOfflinePrefetchRep";

    static {
        Paladin.record(-3390471043799858274L);
    }

    /**
     * 将多个版本号使用逗号分隔组成完整的版本号，例如传入 "1.0.0" 和 "2.0.0" 生成的版本号为 "1.0.0,2.0.0"
     *
     * @param versions 单个版本号数组
     * @return 完整的版本号
     */
    private static String joinVersions(List<String> versions) {
        Object[] objArr = {versions};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each method opens with this pattern: when PatchProxy.isSupport finds a redirect for
        // these arguments, accessDispatch runs instead and its result is returned; otherwise the
        // body below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f9d1acb048cc8ce245a194847a5b5bb6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f9d1acb048cc8ce245a194847a5b5bb6");
        } else if (versions == null || versions.size() == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < versions.size(); i++) {
                builder.append(versions.get(i));
                // A comma goes only between elements: for ["3.1"] the loop appends "3.1" with no
                // comma, and for three versions it appends two commas. A null element is appended
                // as the text null.
                if (i != versions.size() - 1) {
                    builder.append(',');
                }
            }
            return builder.toString();
        }
    }

    private static boolean isReportEnabled(String businessId) {
        Object[] objArr = {businessId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de137e94d89ea269dfec14f88663aa6d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de137e94d89ea269dfec14f88663aa6d")).booleanValue();
        }
        // Reporting is opt-in per business: an id with no bean in RecceOfflineHornManager yields
        // false, so no event is sent for it.
        RecceOfflineHornBusinessBean businessBean = RecceOfflineHornManager.getInstance().getBusinessBean(businessId);
        if (businessBean == null) {
            return false;
        }
        return businessBean.isEnableOfflineRequestReport();
    }

    //开始请求离线包
    public static void logRequestStart(Context context, String businessId, List<String> versions,
                                       RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, versions, recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The test is inverted here: the logging body runs when no redirect is supported, and the
        // accessDispatch after the if runs otherwise.
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34969ca12a9f0db157510aba788f5a07", 4611686018427387904L)) {
            // getType() is called unconditionally, so callers must pass a non-null manager type.
            // versions is printed with List.toString, for example [1.0.0, 2.0.0].
            Log.d(TAG, "onRecceOfflineRequestStart: businessId is " + businessId
                + ", version is " + versions + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34969ca12a9f0db157510aba788f5a07");
    }

    //离线包缓存成功
    public static void reportCacheSuccess(Context context, String businessId, List<String> versions,
                                          long cacheStartTime, RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, versions, new Long(cacheStartTime), recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77c8cd556714511f65da1da34bdd9c50", 4611686018427387904L)) {
            // Elapsed time is read from the clock here and again in the report below, so the
            // logged and reported durations can differ by the milliseconds between the two reads.
            Log.d(TAG, "onRecceOfflineCacheSuccess: businessId is " + businessId
                + ", duration is " + (System.currentTimeMillis() - cacheStartTime)
                + ", version is " + versions + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
            // The debug log above is written even when reporting is disabled; only the dispatched
            // event depends on the business switch.
            if (!isReportEnabled(businessId)) {
                return;
            }
            // Event recce_offline_cache: duration_total is now minus cacheStartTime. A cache
            // started at 10000 ms and finishing at 10450 ms reports 450. fetch_type is always the
            // Prefetch value in this class.
            ReportDispatcher.report(context,
                    "recce_offline_cache",
                    ParamsBuilder.create()
                            .put("status", "success")
                            .put("wasm_name", businessId)
                            .put("wasm_version", joinVersions(versions))
                            .put("duration_total", Long.valueOf(System.currentTimeMillis() - cacheStartTime))
                            .put("fetch_type", RecceOfflineFetchType.Prefetch.getType())
                            .put("offline_manager_v", recceOfflineManagerType.getType())
                            .params);
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77c8cd556714511f65da1da34bdd9c50");
    }

    /**
     * Uses the same gate and fields as the cache report, but sends recce_offline_request with
     * status fail and no duration, since no start time is passed in.
     */
    private static void reportRequestFail(Context context, String businessId, List<String> versions,
                                         RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, versions, recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7da61d9d240d953ca9e6afdb8f1d67fe", 4611686018427387904L)) {
            Log.d(TAG, "onRecceOfflineRequestFail: businessId is " + businessId
                + ", version is " + versions + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
            if (!isReportEnabled(businessId)) {
                return;
            }
            ReportDispatcher.report(context,
                    "recce_offline_request",
                    ParamsBuilder.create()
                            .put("status", "fail")
                            .put("wasm_name", businessId)
                            .put("wasm_version", joinVersions(versions))
                            .put("fetch_type", RecceOfflineFetchType.Prefetch.getType())
                            .put("offline_manager_v", recceOfflineManagerType.getType())
                            .params);
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7da61d9d240d953ca9e6afdb8f1d67fe");
    }

    //开始 prepare 离线包
    public static void logPrepareStart(Context context, String businessId, List<String> uncompressedVersions,
                                       RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, uncompressedVersions, recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // uncompressedVersions goes to the patch dispatch only; the log line below does not
        // include it.
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ee0540e760fe0f11127d759fe294c26e", 4611686018427387904L)) {
            Log.d(TAG, "onRecceOfflinePrepareStart: businessId is " + businessId
                + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ee0540e760fe0f11127d759fe294c26e");
    }

    //prepare 成功（单个版本）
    public static void reportPrepareSuccess(Context context, String businessId, String version,
                                            long cacheStartTime, long prepareStartTime,
                                            RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, version, new Long(cacheStartTime), new Long(prepareStartTime), recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d9c0873555dcfd9599375f229e684e80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d9c0873555dcfd9599375f229e684e80");
            return;
        }
        // A single version is wrapped in a one-element list so both overloads share one logging
        // and reporting path. joinVersions then yields just that version with no comma.
        List<String> uncompressedVersions = new ArrayList<>();
        uncompressedVersions.add(version);
        reportPrepareSuccess(context, businessId, uncompressedVersions, cacheStartTime, prepareStartTime, recceOfflineManagerType);
    }

    //prepare 成功（上报）
    private static void reportPrepareSuccess(Context context, String businessId, List<String> uncompressedVersions,
                                            long cacheStartTime, long prepareStartTime,
                                            RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, uncompressedVersions, new Long(cacheStartTime), new Long(prepareStartTime), recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d25f59ccf4cb6a7a03b271f48713f34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d25f59ccf4cb6a7a03b271f48713f34");
            return;
        }
        Log.d(TAG, "onRecceOfflinePrepareSuccess: businessId is " + businessId
            + ", duration is " + (System.currentTimeMillis() - cacheStartTime)
            + ", version is " + uncompressedVersions + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        // As with the cache report, the log line is always written and only the event is gated on
        // the business bean.
        if (!isReportEnabled(businessId)) {
            return;
        }
        // Two durations are sent: duration_total measured from cacheStartTime and duration
        // measured from prepareStartTime. With a cache start of 1000, a prepare start of 1600 and
        // a current time of 2000, duration_total is 1000 and duration is 400.
        ReportDispatcher.report(context,
                "recce_offline_prepare",
                ParamsBuilder.create()
                        .put("status", "success")
                        .put("wasm_name", businessId)
                        .put("wasm_version", joinVersions(uncompressedVersions))
                        .put("offline_manager_v", recceOfflineManagerType.getType())
                        .put("fetch_type", RecceOfflineFetchType.Prefetch.getType())
                        .put("duration_total", Long.valueOf(System.currentTimeMillis() - cacheStartTime))
                        .put("duration", Long.valueOf(System.currentTimeMillis() - prepareStartTime))
                        .params);
    }

    //prepare 失败
    public static void logPrepareFail(Context context, String businessId, List<String> versions,
                                      String errorMessage,
                                      RecceOfflineManagerType recceOfflineManagerType) {
        Object[] objArr = {context, businessId, versions, errorMessage, recceOfflineManagerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Failure details go only to the debug log here. versions is not printed and no event is
        // dispatched, whatever the business switch says.
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "44e393f8ded00cee6cfc90eb609b4836", 4611686018427387904L)) {
            Log.d(TAG, "onRecceOfflinePrepareFail: businessId is " + businessId + ", errorMessage is " + errorMessage
                + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
            return;
        }
        PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "44e393f8ded00cee6cfc90eb609b4836");
    }
}
