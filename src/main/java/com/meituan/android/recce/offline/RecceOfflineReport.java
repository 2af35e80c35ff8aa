/*
 * Turns offline-resource lifecycle events (request, cache, preset cache and the stages of prepare)
 * into key/value maps and passes each to ReportDispatcher.reportData under one of its event
 * constants, after writing a debug log line. Every map carries status, wasm_name, fetch_type and
 * offline_manager_v, and fetch_type is always RecceOfflineFetchType.Realtime whatever the caller
 * was doing. Durations are not passed in: the caller hands over start timestamps and each method
 * subtracts them from System.currentTimeMillis() at report time. The methods share no state, so
 * they can be called in any order and from any thread the dispatcher tolerates.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.util.Log;

/**
 * type: req prepare cache
 * <p>
 * type=req: start, fail
 * type=cache: success, fail
 * <p>
 * type=prepare: start, success, time_out, remote_success, remote_fail, preset_success, preset_fail, unavailable, fail
 */
public final class RecceOfflineReport {

    /**
     * Shared logcat tag for every debug line this class writes.
     */
    public static final String TAG = "RecceOfflineReport";

    /**
     * Request event with status "start"; requestVersion goes out as wasm_version, and no duration
     * is sent because no timestamp is taken here.
     */
    public static void reportRequestStart(Context context, String businessId, String requestVersion, RecceOfflineManagerType recceOfflineManagerType) {
        // The log line calls recceOfflineManagerType.getType() before anything is reported, so a
        // null type throws NullPointerException and no event is sent; the same holds for every
        // method here.
        Log.d(TAG, "onRecceOfflineRequestStart: businessId is " + businessId + ", version is " + requestVersion + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.REQUEST_EVENT, ParamsBuilder.create()
                .put("status", "start")
                .put("wasm_name", businessId)
                .put("wasm_version", requestVersion)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Request event with status "fail", carrying the same keys as reportRequestStart so both can
     * be matched by wasm_name and wasm_version.
     */
    public static void reportRequestFail(Context context, String businessId, String requestVersion, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflineRequestFail: businessId is " + businessId + ", version is " + requestVersion + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.REQUEST_EVENT, ParamsBuilder.create()
                .put("status", "fail")
                .put("wasm_name", businessId)
                .put("wasm_version", requestVersion)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * startTimestamp must be a System.currentTimeMillis() value taken when caching began; with
     * startTimestamp 1000 and a clock of 1250 at report time, duration_total is 250. A zero or
     * unrelated value yields a huge or negative duration.
     */
    public static void reportCacheSuccess(Context context, String businessId, String version, long startTimestamp, RecceOfflineManagerType recceOfflineManagerType) {
        // The clock is read once for the log and again for the map, so the logged and reported
        // durations can differ by a millisecond or so.
        Log.d(TAG, "onRecceOfflineCacheSuccess: businessId is " + businessId + ", duration is " + (System.currentTimeMillis() - startTimestamp) + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.CACHE_EVENT, ParamsBuilder.create()
                .put("status", "success")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("duration_total", System.currentTimeMillis() - startTimestamp)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Same payload as reportCacheSuccess but sent under PRESET_CACHE_EVENT instead of CACHE_EVENT,
     * so preset hits are counted apart from normal cache writes.
     */
    public static void reportPresetCacheSuccess(Context context, String businessId, String version, long timestamp, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePresetCacheSuccess: businessId is " + businessId + ", duration is " + (System.currentTimeMillis() - timestamp) + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PRESET_CACHE_EVENT, ParamsBuilder.create()
                .put("status", "success")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("duration_total", System.currentTimeMillis() - timestamp)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Cache event with status "fail"; timestamp is again a start time, and duration_total is now
     * minus it, e.g. 3000 started and 3400 now gives 400.
     */
    private static void reportCacheFail(Context context, String businessId, String version, long timestamp, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflineCacheFail: businessId is " + businessId + ", duration is " + (System.currentTimeMillis() - timestamp) + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.CACHE_EVENT, ParamsBuilder.create()
                .put("status", "fail")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("duration_total", System.currentTimeMillis() - timestamp)
                .params
        );
    }

    /**
     * Sends exactly the same keys and status as reportCacheFail, so the reported event cannot tell
     * the two apart; only this log line differs, and it leaves the duration out even though the
     * map includes it.
     */
    private static void reportCacheFailWhenReBuild(Context context, String businessId, String version, long timestamp, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflineCacheFailWhenReBuild: businessId is " + businessId + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.CACHE_EVENT, ParamsBuilder.create()
                .put("status", "fail")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("duration_total", System.currentTimeMillis() - timestamp)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Prepare event with status "time_out"; it carries a version but no duration, since no
     * timestamp is passed in.
     */
    private static void reportPrepareTimeOut(Context context, String businessId, String version, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareTimeOut: businessId is " + businessId + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "time_out")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Opens the prepare sequence; this is the only prepare report without a wasm_version key, as
     * no version is known yet.
     */
    public static void reportPrepareStart(Context context, String businessId, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareStart: businessId is " + businessId + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "start")
                .put("wasm_name", businessId)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Both 总耗时 and 阶段耗时 are start timestamps, not lengths: with 总耗时 1000, 阶段耗时 1200 and a clock of
     * 1500, duration_total is 500 and duration is 300. The log shows only the first.
     */
    public static void reportPrepareSuccess(Context context, String businessId, String version, long 总耗时, long 阶段耗时, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareSuccess: businessId is " + businessId + ", duration is " + (System.currentTimeMillis() - 总耗时) + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "success")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("duration_total", System.currentTimeMillis() - 总耗时)
                .put("duration", System.currentTimeMillis() - 阶段耗时)
                .params
        );
    }

    /**
     * Same two durations as reportPrepareSuccess, worked out the same way, but with status
     * "remote_success".
     */
    public static void reportPrepareRemoteSuccess(Context context, String businessId, String version, long 总耗时, long 阶段耗时, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareRemoteSuccess: businessId is " + businessId + ", duration is " + (System.currentTimeMillis() - 总耗时) + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "remote_success")
                .put("wasm_name", businessId)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("wasm_version", version)
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .put("duration_total", System.currentTimeMillis() - 总耗时)
                .put("duration", System.currentTimeMillis() - 阶段耗时)
                .params
        );
    }

    /**
     * Same two durations as reportPrepareSuccess, worked out the same way, but with status
     * "preset_success".
     */
    public static void reportPreparePresetSuccess(Context context, String businessId, String version, long 总耗时, long 阶段耗时, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePreparePresetSuccess: businessId is " + businessId + ", duration is " + (System.currentTimeMillis() - 总耗时) + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "preset_success")
                .put("wasm_name", businessId)
                .put("wasm_version", version)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .put("duration_total", System.currentTimeMillis() - 总耗时)
                .put("duration", System.currentTimeMillis() - 阶段耗时)
                .params
        );
    }

    /**
     * Prepare event with status "unavailable", carrying the version but no duration.
     */
    private static void reportPrepareUnavailable(Context context, String businessId, String version, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareUnAvailable: businessId is " + businessId + ", version is " + version + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "unavailable")
                .put("wasm_name", businessId)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("wasm_version", version)
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * The third argument is sent as error_message, not as a version; this prepare report has no
     * wasm_version key.
     */
    public static void reportPrepareFail(Context context, String businessId, String errorMessage, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareFail: businessId is " + businessId + ", errorMessage is " + errorMessage + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "fail")
                .put("wasm_name", businessId)
                .put("error_message", errorMessage)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Prepare event with status "remote_fail"; it carries only the four common keys.
     */
    public static void reportPrepareRemoteFail(Context context, String businessId, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePrepareRemoteFail: businessId is " + businessId + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "remote_fail")
                .put("wasm_name", businessId)
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }

    /**
     * Prepare event with status "preset_fail"; like remote_fail, it sends only the four common
     * keys.
     */
    public static void reportPreparePresetFail(Context context, String businessId, RecceOfflineManagerType recceOfflineManagerType) {
        Log.d(TAG, "onRecceOfflinePreparePresetFail: businessId is " + businessId + ", recceOfflineManagerType is " + recceOfflineManagerType.getType());
        ReportDispatcher.reportData(context, ReportDispatcher.PREPARE_EVENT, ParamsBuilder.create()
                .put("status", "preset_fail")
                .put("fetch_type", RecceOfflineFetchType.Realtime.getType())
                .put("wasm_name", businessId)
                .put("offline_manager_v", recceOfflineManagerType.getType())
                .params
        );
    }
}
